package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

/**
 * A coloured band on a circular scale between two of its values.
 */
public class CircularRange {

    SfCircularGauge mGauge;

    //StartValue
    public double getStartValue() { return startValue; }
    public void setStartValue(double value) {
        startValue = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double startValue = 0;

    //EndValue
    public double getEndValue() { return endValue; }
    public void setEndValue(double value) {
        endValue = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double endValue = 50;

    //Color
    public int getColor() { return color; }
    public void setColor(int value) {
        color = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    int color = Color.parseColor("#32B8C6");

    //Width, set in dp and kept in pixels
    public double getWidth() { return width; }
    public void setWidth(double value) {
        width = value * SfCircularGauge.DENSITY;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double width = 10 * SfCircularGauge.DENSITY;

    //Offset: the range is drawn this fraction of the radius inside the rim's outer edge
    public double getOffset() { return offset; }
    public void setOffset(double value) {
        offset = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double offset = 0;
}
