package com.evdevex.gauges.SfDigitalGauge;

/**
 * The character shapes that SfDigitalGauge can draw.
 */
public enum CharacterTypes {
    SegmentSeven,
    SegmentFourteen,
    SegmentSixteen,
    EightCrossEightDotMatrix
}
