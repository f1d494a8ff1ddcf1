package com.evdevex.gauges.SfCircularGauge;

/**
 * An arc along the scale from rangeStart to the pointer's value.
 */
public class RangePointer extends CircularPointer {

    //Offset: 1 puts the arc's outer edge on the scale's radius; smaller values move it inwards
    public double getOffset() { return offset; }
    public void setOffset(double value) {
        offset = value;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    double offset = 1;

    //RangeStart; zero starts the arc at the scale's start value
    public double getRangeStart() { return rangeStart; }
    public void setRangeStart(double value) {
        rangeStart = value;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    double rangeStart = 0;
}
