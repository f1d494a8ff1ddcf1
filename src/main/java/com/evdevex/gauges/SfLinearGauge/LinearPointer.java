package com.evdevex.gauges.SfLinearGauge;

import android.animation.ObjectAnimator;
import android.graphics.Color;

/**
 * Specifies the pointer for a Linear-Gauge.
 */

public class LinearPointer {

    double value = 0;

    /**
     * Gets the Value of the Pointer
     *
     * @return double This gets the value of the pointer as a double value.
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the Value of the Pointer
     *
     * @return none
     */
    public void setValue(double newValue) {

        // With animation on, the renderer is tweened from the stored value to the new one over 500
        // ms. This must run before the field is overwritten below, because the stored value is the
        // animation's start point.
        if (pointerRender != null && this.isEnableAnimation()) {
            final ObjectAnimator an = ObjectAnimator.ofFloat(pointerRender, "value", (float) value, (float) newValue);
            an.setDuration(500);
            an.start();
        }

        this.value = newValue;
        if (pointerRender != null) {
            pointerRender.setValue((float) newValue);
        }
    }

    /**
     * Stores a value without touching the renderer. The gauge is redrawn only when animation is
     * off.
     */
    protected void setPointervalue(float value) {
        this.value = value;
        if (this.baseGauge != null && !this.isEnableAnimation()) {
            this.baseGauge.refreshGauge();
        }
    }


    double strokeWidth = 3;

    /**
     * Gets the stroke width available to the Pointer
     *
     * @return Double This gets the value of the stroke width available.
     */
    public double getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Sets the stroke width available to the Pointer
     *
     * @return none
     */
    public void setStrokeWidth(double rimThickness) {
        this.strokeWidth = rimThickness;

    }

    int color = Color.parseColor("#FF777777");

    /**
     * Gets the Pointer color
     *
     * @return int This gives integer type color object of pointer.
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the Pointer color
     *
     * @return none
     */
    public void setColor(int rimColor) {
        this.color = rimColor;
        if (this.baseGauge != null) {
            this.baseGauge.refreshGauge();
        }
    }

    SfLinearGauge baseGauge;

    /**
     * While null, setValue only stores the number: no animation runs and no view is updated.
     */
    PointerRender pointerRender;

    boolean enableAnimation = false;

    LinearScale scale;


    /**
     * Gets the boolean value that indicates whether to show the animation
     *
     * @return boolean This gets the value whether to show the animation or not.
     */
    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    /**
     * Sets the boolean value to show the animation for the markers
     *
     * @return none
     */
    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        if (baseGauge != null) {
            baseGauge.refreshGauge();
        }
    }

}
