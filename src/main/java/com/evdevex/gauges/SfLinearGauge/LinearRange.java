package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Color;

/**
 * Specifies the range for a Linear-Gauge.
 */
public class LinearRange {

    /**
     * Stays null for instances made with the public constructor until a LinearScale assigns it in
     * setRanges or updateRanges. Until then, setters store their value but trigger no refresh.
     */
    SfLinearGauge gauge;
    ScaleRenderer scaleRenderer;

    public LinearRange() {

    }

    /**
     * The context argument is not kept; only the gauge reference is stored.
     */
    LinearRange(Context context, SfLinearGauge gauge) {

        this.gauge = gauge;
    }

    int color = Color.parseColor("#32B8C6");

    /**
     * Gets the Range color
     *
     * @return int This gives the integer type color object of range.
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the color to the range color
     *
     * @return none
     */
    public void setColor(int rimColor) {
        this.color = rimColor;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double startValue = 0;

    /**
     * Gets the start value of the Range
     *
     * @return double This gets the start value of range object as double value.
     */
    public double getStartValue() {
        return startValue;
    }

    /**
     * Sets the start value to the Range
     *
     * @return none
     */
    public void setStartValue(double startValue) {
        this.startValue = startValue;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * With the defaults, the range covers 0 to 50 in scale units.
     */
    double endValue = 50;

    /**
     * Gets the end value of the Range
     *
     * @return double This gets the end value of range object as double value.
     */
    public double getEndValue() {
        return endValue;
    }

    /**
     * Sets the end value to the Range
     *
     * @return none
     */
    public void setEndValue(double endValue) {
        this.endValue = endValue;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double offset = 0;

    /**
     * Gets the offset value to the Range
     *
     * @return double This gets the offset value of range object as double value.
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Sets the offset value to the Range
     *
     * @return none
     */
    public void setOffset(double distanceFactor) {
        this.offset = distanceFactor;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double startWidth = 30;

    /**
     * Gets the width of the Range
     *
     * @return double This gets the start width of range object as double value.
     */
    public double getStartWidth() {
        return startWidth;
    }

    /**
     * Sets the width of the Range
     *
     * @return none
     */
    public void setStartWidth(double startWidth) {
        this.startWidth = startWidth;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double endWidth = 30;

    /**
     * Gets the width of the Range
     *
     * @return double This gets the end width of range object as double value.
     */
    public double getEndWidth() {
        return endWidth;
    }

    /**
     * Sets the width of the Range
     *
     * @return none
     */
    public void setEndWidth(double endWidth) {
        this.endWidth = endWidth;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }
}
