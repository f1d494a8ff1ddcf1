package com.evdevex.gauges.SfLinearGauge;

/**
 * A triangle pointing at the pointer's value on the scale bar.
 */
public class SymbolPointer extends LinearPointer {

    /**
     * Moves the triangle off the bar: each 0.1 moves it 30 px, below or to the right for positive
     * values.
     */
    double offset = 0;

    /**
     * Gets the offset of the pointer from the scale bar
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Sets the offset of the pointer from the scale bar
     */
    public void setOffset(double offset) {
        this.offset = offset;
        if (baseGauge != null) {
            baseGauge.refreshGauge();
        }
    }
}
