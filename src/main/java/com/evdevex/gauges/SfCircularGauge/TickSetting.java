/*
 * Holds the size, width, color and offset for one kind of tick mark, defaulting to 7 and 3 scaled
 * by SfCircularGauge.DENSITY, white, and 0.10. Each setter stores its value and, when mGauge is
 * attached, calls refreshGauge.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

public class TickSetting  {

    SfCircularGauge mGauge;

    //size
    public double getSize() {
        return size;
    }
    public void setSize(double value) {
        // Scaled before storing, so getSize returns the scaled figure: setting 7 at a density of 2
        // reads back 14.
        size = value * SfCircularGauge.DENSITY;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double size = 7 * SfCircularGauge.DENSITY;

    //Width
    public double getWidth() { return width; }
    public void setWidth(double value) {
        width = value * SfCircularGauge.DENSITY;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double width = 3 * SfCircularGauge.DENSITY;

    //Color
    public int getColor() { return color; }
    public void setColor(int value) {
        color = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    int color = Color.WHITE;

    //Offset
    public double getOffset() { return offset; }
    public void setOffset(double value) {
        // Only the top is clamped: 1.5 becomes 1, while a negative value is kept.
        if (value > 1) {
            offset = 1;
        } else {
            offset = value;
        }
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    double offset = 0.10;
}
