package com.evdevex.gauges.SfCircularGauge;

import android.animation.ObjectAnimator;
import android.graphics.Color;

/**
 * Represents the CircularPointer class
 */
public class CircularPointer {

    SfCircularGauge mBaseGauge;
    CircularScale mCircularScale;
    ScaleRenderer mScaleRender;
    PointerRenderer mPointerRenderer;
    double value = 0;

    public double getValue() {
        return value;
    }

    /**
     * Sets the value of the pointer, animating the pointer when animation is enabled
     * @param value pointer value
     */
    public void setValue(double value) {
        // Animates only when a renderer is attached and animation is on. ObjectAnimator drives the
        // renderer's "value" property through its setter for 1500 ms, starting from the value
        // stored before this call.
        if (mPointerRenderer != null && enableAnimation) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mPointerRenderer, "value", (float) this.value, (float) value);
            animator.setDuration(1500);
            animator.start();
        }
        if (mPointerRenderer != null) {
            // The renderer also receives the target value through its setter, which redraws it,
            // whether or not an animation was started.
            mPointerRenderer.setValue((float) value);
        }

        // This must stay after the animator is built, because the animation reads its start point
        // from this field.
        this.value = value;
    }


    /**
     * Sets the value of the pointer and refreshes the gauge
     * @param value pointer value
     */
    public void setPointerValue(float value) {
        // Unlike setValue, this neither animates nor touches the renderer. Only the stored value
        // changes before the refresh.
        this.value = value;
        if (mBaseGauge != null) {
            mBaseGauge.refreshGauge();
        }
    }

    /**
     * Width is stored in pixels. setWidth scales its input by DENSITY, so getWidth does not return
     * what was set: with DENSITY 2, setWidth(10) gives 20.
     */
    double width = 10 * SfCircularGauge.DENSITY;

    /**
     * Returns the width of the pointer
     * @return width of the pointer
     */
    public double getWidth() {
        return width;
    }

    /**
     * Sets the width of the pointer
     * @param width pointer width
     */
    public void setWidth(double width) {
        this.width = width * SfCircularGauge.DENSITY;
        if (mBaseGauge != null) {
            mBaseGauge.refreshGauge();
        }
    }

    int color = Color.parseColor("#FF777777");

    /**
     * Returns the color for the pointer
     * @return color of the pointer
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the color for the pointer
     * @param color pointer color
     */
    public void setColor(int color) {
        this.color = color;
        if (mBaseGauge != null) {
            mBaseGauge.refreshGauge();
        }
    }

    boolean enableAnimation = true;

    /**
     * Returns whether animation is enabled or not
     * @return whether animation is enabled or not
     */
    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    /**
     * Specifies whether animation is enabled or not
     * @param enableAnimation boolean value
     */
    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        if (mBaseGauge != null) {
            mBaseGauge.refreshGauge();
        }
    }

    /**
     * This method will be called when the pointer position is changed
     * @param sender the sender of the event
     * @param pointerPosition the pointer position
     */
    public void PointerPositionChanged(Object sender, PointerPosition pointerPosition) {
        if (pointerPositionChangedListener != null) {
            pointerPositionChangedListener.onPointerPositionChanged(sender, pointerPosition);
        }
    }

    /**
     * This pointer's listener, called each time the pointer is drawn.
     */
    PointerPositionChangedListener pointerPositionChangedListener;

    /**
     * An event “PointerPositionChanged” will be called when the pointer position
     * is changed
     * @deprecated replaced by {@link #setPointerPositionChangedListener(PointerPositionChangedListener)}
     */
    @Deprecated
    public void setPointePositionChangedListener(PointerPositionChangedListener val) {
        // This writes the same field as the non-deprecated setter, so whichever is called last
        // wins.
        pointerPositionChangedListener = val;
    }

    /**
     * An event “PointerPositionChanged” will be called when the pointer position
     * is changed
     */
    public void setPointerPositionChangedListener(PointerPositionChangedListener val) {
        pointerPositionChangedListener = val;
    }

    /**
     * Interface definition for callback “PointerPositionChanged”
     */
    public interface PointerPositionChangedListener {
        /**
         * This method will be called when the pointer position is changed
         * @param sender the sender of the event
         * @param pointerPosition the pointer position
         */
        void onPointerPositionChanged(Object sender, PointerPosition pointerPosition);
    }

}
