package com.evdevex.gauges.SfCircularGauge;

import android.graphics.PointF;

/**
 * What a PointerPositionChangedListener receives when a pointer is drawn: the points on the
 * scale's arc of the range start and of the pointer's value, and those two values.
 */
public class PointerPosition {

    PointF pointerValuePosition;
    PointF rangeStartPosition;
    float rangeStartValue;
    float pointerValue;

    public PointF getPointerValuePosition() {
        return pointerValuePosition;
    }

    public PointF getRangeStartPosition() {
        return rangeStartPosition;
    }

    public float getRangeStartValue() {
        return rangeStartValue;
    }

    public float getPointerValue() {
        return pointerValue;
    }
}
