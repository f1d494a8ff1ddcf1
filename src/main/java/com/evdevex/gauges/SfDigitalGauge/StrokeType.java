package com.evdevex.gauges.SfDigitalGauge;

/**
 * The shape of a segment: Triangle tapers its ends, Rectangle draws plain bars.
 */
public enum StrokeType {
    Triangle,
    Rectangle
}
