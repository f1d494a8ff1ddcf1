package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * The part of a circle that a circular gauge shows: the whole scale for Default, a half circle
 * for North, South, East and West, and a quarter for the other four.
 */
public enum GaugeType {
    Default,
    North,
    South,
    East,
    West,
    NorthEast,
    NorthWest,
    SouthEast,
    SouthWest
}
