package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;

/**
 * A text drawn on a circular gauge, placed by its alignment or, for Custom, by its position.
 */
public class Header {

    SfCircularGauge gauge;

    //Text
    public String getText() { return text; }
    public void setText(String value) {
        text = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    String text = "";

    //TextColor
    public int getTextColor() { return textColor; }
    public void setTextColor(int value) {
        textColor = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    int textColor = Color.BLACK;

    //TextSize, in dp: the renderer scales it by DENSITY when it draws
    public double getTextSize() { return textSize; }
    public void setTextSize(double value) {
        textSize = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    double textSize = 15;

    //TextStyle
    public Typeface getTextStyle() { return textStyle; }
    public void setTextStyle(Typeface value) {
        textStyle = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    Typeface textStyle = Typeface.DEFAULT;

    //HeaderAlignment
    public HeaderAlignment getHeaderAlignment() { return headerAlignment; }
    public void setHeaderAlignment(HeaderAlignment value) {
        headerAlignment = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    HeaderAlignment headerAlignment = HeaderAlignment.Custom;

    //Position: where the text goes, as fractions of the gauge, used with the Custom alignment
    public PointF getPosition() { return position; }
    public void setPosition(PointF value) {
        position = value;
        if (gauge != null)
            gauge.refreshGauge();
    }
    PointF position = new PointF(0.5f, 0.5f);
}
