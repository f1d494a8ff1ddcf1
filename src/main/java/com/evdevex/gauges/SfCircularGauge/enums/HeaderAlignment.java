package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * Where a header sits in the gauge; Custom places it by the header's position instead.
 */
public enum HeaderAlignment {
    TopLeft,
    Top,
    TopRight,
    Left,
    Center,
    Right,
    BottomLeft,
    Bottom,
    BottomRight,
    Custom
}
