package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

/**
 * A needle from the scale's centre towards the pointer's value, with a knob at its base.
 */
public class NeedlePointer extends CircularPointer {

    //Type
    public NeedleType getType() { return type; }
    public void setType(NeedleType value) {
        type = value;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    NeedleType type = NeedleType.Bar;

    //LengthFactor: the needle's length as a fraction of the scale's radius
    public double getLengthFactor() { return lengthFactor; }
    public void setLengthFactor(double value) {
        lengthFactor = value;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    double lengthFactor = 0.8;

    //KnobRadius, set in dp and kept in pixels
    public double getKnobRadius() { return knobRadius; }
    public void setKnobRadius(double value) {
        knobRadius = value * SfCircularGauge.DENSITY;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    double knobRadius = 10 * SfCircularGauge.DENSITY;

    //KnobColor
    public int getKnobColor() { return knobColor; }
    public void setKnobColor(int value) {
        knobColor = value;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
    int knobColor = Color.DKGRAY;
}
