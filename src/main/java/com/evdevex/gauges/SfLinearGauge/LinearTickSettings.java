package com.evdevex.gauges.SfLinearGauge;

import android.graphics.Color;

/**
 * Specifies the look of the major or minor ticks of a Linear-Gauge scale.
 */
public class LinearTickSettings {

    /**
     * Set by LinearScale's tick setting setters; until then, setters trigger no refresh.
     */
    SfLinearGauge gauge;

    int color = Color.parseColor("#AFAFAF");

    /**
     * Gets the tick color
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the tick color
     */
    public void setColor(int color) {
        this.color = color;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double length = 15;

    /**
     * Gets the tick length, in pixels
     */
    public double getLength() {
        return length;
    }

    /**
     * Sets the tick length, in pixels
     */
    public void setLength(double length) {
        this.length = length;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double width = 2;

    /**
     * Gets the stroke width of the ticks, in pixels
     */
    public double getWidth() {
        return width;
    }

    /**
     * Sets the stroke width of the ticks, in pixels
     */
    public void setWidth(double width) {
        this.width = width;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }
}
