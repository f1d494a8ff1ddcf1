/*
 * Holds one scale's settings for SfCircularGauge's renderers to read. Every setter stores its
 * value and then, once mGauge is linked, calls refreshGauge so the change is redrawn; before the
 * scale is in a gauge and has been refreshed, setters only store. The list getters return the live
 * lists, so adding to a returned range or pointer list changes the scale without calling
 * refreshGauge until some setter or the gauge itself runs it.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * A scale of a circular gauge: its value range, its arc, rim, labels and ticks, and the ranges
 * and pointers drawn on it. Sizes are set in dp and kept in pixels, as in TickSetting.
 */
public class CircularScale {

    /**
     * Null until SfCircularGauge.refreshGauge links this scale to the gauge whose circularScales
     * list holds it; it is also the link this scale hands to the tick settings, ranges and
     * pointers passed to its setters.
     */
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
    double endValue = 100;

    //Interval
    public double getInterval() { return interval; }
    public void setInterval(double value) {
        interval = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double interval = 10;

    //StartAngle, in degrees clockwise from 3 o'clock; read for the Default gauge type only
    public double getStartAngle() { return startAngle; }
    public void setStartAngle(double value) {
        startAngle = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    /**
     * With the defaults the arc runs from 135 to 405 degrees: since 405 is 45 past a full turn, it
     * goes from lower left over the top to lower right, leaving a 90 degree gap centred on 6
     * o'clock.
     */
    double startAngle = 135;

    //SweepAngle
    public double getSweepAngle() { return sweepAngle; }
    public void setSweepAngle(double value) {
        sweepAngle = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double sweepAngle = 270;

    //RadiusFactor
    public double getRadiusFactor() { return radiusFactor; }
    public void setRadiusFactor(double value) {
        radiusFactor = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double radiusFactor = 1;

    //RimWidth
    public double getRimWidth() { return rimWidth; }
    public void setRimWidth(double value) {
        // Multiplies by DENSITY, so the getter returns pixels, not what was passed: on a density
        // of 2, setRimWidth(20) makes getRimWidth return 40.
        rimWidth = value * SfCircularGauge.DENSITY;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double rimWidth = 20 * SfCircularGauge.DENSITY;

    //RimColor
    public int getRimColor() { return rimColor; }
    public void setRimColor(int value) {
        rimColor = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    int rimColor = Color.LTGRAY;

    //ShowRim
    public boolean isShowRim() { return showRim; }
    public void setShowRim(boolean value) {
        showRim = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    boolean showRim = true;

    //ShowLabels
    public boolean isShowLabels() { return showLabels; }
    public void setShowLabels(boolean value) {
        showLabels = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    boolean showLabels = true;

    //ShowTicks
    public boolean isShowTicks() { return showTicks; }
    public void setShowTicks(boolean value) {
        showTicks = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    boolean showTicks = true;

    //LabelColor
    public int getLabelColor() { return labelColor; }
    public void setLabelColor(int value) {
        labelColor = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    int labelColor = Color.GRAY;

    //LabelTextSize, in dp: the renderer scales it by DENSITY when it draws
    public double getLabelTextSize() { return labelTextSize; }
    /**
     * Stored as given, unlike rimWidth, so the getter returns the same dp value that was set.
     */
    public void setLabelTextSize(double value) {
        labelTextSize = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double labelTextSize = 12;

    //LabelTextStyle
    public Typeface getLabelTextStyle() { return labelTextStyle; }
    public void setLabelTextStyle(Typeface value) {
        labelTextStyle = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    Typeface labelTextStyle = Typeface.DEFAULT;

    //LabelPrefix
    public String getLabelPrefix() { return labelPrefix; }
    public void setLabelPrefix(String value) {
        labelPrefix = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    String labelPrefix = "";

    //LabelPostfix
    public String getLabelPostfix() { return labelPostfix; }
    public void setLabelPostfix(String value) {
        labelPostfix = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    String labelPostfix = "";

    //LabelOffset: labels sit on the label radius scaled by 1 - LabelOffset
    public double getLabelOffset() { return LabelOffset; }
    public void setLabelOffset(double value) {
        LabelOffset = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    /**
     * With the default 0.2 the labels sit at 0.8 of the label radius; 0 would put them on it.
     */
    double LabelOffset = 0.2;

    //NumberOfDecimalDigits; a negative count formats labels automatically
    public int getNumberOfDecimalDigits() { return numberOfDecimalDigits; }
    public void setNumberOfDecimalDigits(int value) {
        numberOfDecimalDigits = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    int numberOfDecimalDigits = -1;

    //MinorTicksPerInterval
    public double getMinorTicksPerInterval() { return minorTicksPerInterval; }
    public void setMinorTicksPerInterval(double value) {
        minorTicksPerInterval = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    double minorTicksPerInterval = 1;

    //MajorTickSettings
    public TickSetting getMajorTickSettings() { return majorTickSettings; }
    public void setMajorTickSettings(TickSetting value) {
        // Hands over this scale's current link before storing, so a setting given to a scale
        // already in a gauge can refresh it at once; a null argument throws NullPointerException
        // here, before anything is stored. SfCircularGauge.refreshGauge sets this link again on
        // every refresh.
        value.mGauge = mGauge;
        majorTickSettings = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    TickSetting majorTickSettings = new TickSetting();

    //MinorTickSettings
    public TickSetting getMinorTickSettings() { return minorTickSettings; }
    public void setMinorTickSettings(TickSetting value) {
        value.mGauge = mGauge;
        minorTickSettings = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    TickSetting minorTickSettings = new TickSetting();

    //CircularRanges
    public ArrayList<CircularRange> getCircularRanges() { return circularRanges; }
    public void setCircularRanges(ArrayList<CircularRange> value) {
        // Each range receives this scale's link as it stands now; SfCircularGauge.refreshGauge
        // links scales, tick settings and pointers but not ranges, so ranges keep whatever link
        // this loop gave them. An empty list links nothing and still refreshes.
        for (CircularRange range : value)
            range.mGauge = mGauge;
        circularRanges = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    ArrayList<CircularRange> circularRanges = new ArrayList<>();

    //CircularPointers
    public ArrayList<CircularPointer> getCircularPointers() { return circularPointers; }
    public void setCircularPointers(ArrayList<CircularPointer> value) {
        // Pointers get the link here so their own setters can refresh; refreshGauge then also sets
        // each pointer's scale, scale renderer and pointer renderer.
        for (CircularPointer pointer : value)
            pointer.mBaseGauge = mGauge;
        circularPointers = value;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
    ArrayList<CircularPointer> circularPointers = new ArrayList<>();
}
