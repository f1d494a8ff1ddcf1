package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * The shape of a needle pointer: a line as wide as the pointer, or a filled triangle.
 */
public enum NeedleType {
    Bar,
    Triangle
}
