package com.evdevex.gauges.SfLinearGauge;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * Specifies a header for a Linear-Gauge.
 */
public class LinearLabel {

    /**
     * Set by the header renderer when it draws; until then, setters trigger no refresh.
     */
    SfLinearGauge gauge;

    String text = "";

    /**
     * Gets the header text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the header text
     */
    public void setText(String text) {
        this.text = text;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    int color = Color.WHITE;

    /**
     * Gets the header color
     */
    public int getColor() {
        return color;
    }

    /**
     * Sets the header color
     */
    public void setColor(int color) {
        this.color = color;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double textSize = 20;

    /**
     * Gets the text size of the header, in pixels
     */
    public double getTextSize() {
        return textSize;
    }

    /**
     * Sets the text size of the header, in pixels
     */
    public void setTextSize(double textSize) {
        this.textSize = textSize;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * The centre of the text's baseline, as fractions of the gauge's width and height.
     */
    PointF position = new PointF(0.5f, 0.1f);

    /**
     * Gets the position of the header
     */
    public PointF getPosition() {
        return position;
    }

    /**
     * Sets the position of the header
     */
    public void setPosition(PointF position) {
        this.position = position;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }
}
