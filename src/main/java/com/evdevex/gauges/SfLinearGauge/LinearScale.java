package com.evdevex.gauges.SfLinearGauge;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Sets  the  dial scale values for the linear gauage.
 */

public class LinearScale {

    /**
     * Owning gauge; null until attached. Setters refresh only when it is set. Ranges, pointers and
     * tick settings receive it only through the setters below and updateRanges.
     */
    SfLinearGauge gauge;

    ArrayList<LinearRange> ranges = new ArrayList<LinearRange>();

    /**
     * Gets the ranges available in the scale pattern of a Linear scale
     *
     * @return ArrayList<LinearRange> Gets the range object available .
     */
    public ArrayList<LinearRange> getRanges() {
        // Returns the live list. Ranges added to it directly keep a null gauge until setRanges or
        // updateRanges assigns one.
        return ranges;
    }

    /**
     * Sets the ranges available in the scale pattern of a Linear scale
     *
     * @return none
     */
    public void setRanges(ArrayList<LinearRange> rangeCollection) {
        // Keeps the caller's list object itself. A null list throws at the size() call below.
        this.ranges = rangeCollection;

        for (int i = 0; i < rangeCollection.size(); i++) {
            ranges.get(i).gauge = gauge;
        }
        // With a gauge attached, assigning ranges also resets both tick settings to a grey colour
        // with lengths 25 and 15, replacing any earlier tick colours and lengths.
        if (gauge != null) {
            majorTickSettings.setColor(Color.parseColor("#AFAFAF"));
            minorTickSettings.setColor(Color.parseColor("#AFAFAF"));
            majorTickSettings.setLength(25);

            minorTickSettings.setLength(15);
            gauge.refreshGauge();
        }

    }

    /**
     * Re-links every range and pointer to the current gauge. This is needed after the gauge is
     * assigned, since items added earlier still hold a null reference. Tick settings are not
     * re-linked here.
     */
    protected void updateRanges() {
        for (int i = 0; i < ranges.size(); i++) {
            ranges.get(i).gauge = gauge;

        }

        for (int i = 0; i < pointers.size(); i++) {
            pointers.get(i).baseGauge = gauge;

        }

    }


    ArrayList<LinearPointer> pointers = new ArrayList<LinearPointer>();

    /**
     * Gets the pointers available in the scale pattern of a Linear scale
     *
     * @return ArrayList<LinearPointer> Gets the available pointer object.
     */
    public ArrayList<LinearPointer> getPointers() {
        // Live list, as with getRanges; pointers added directly have no gauge until linked.
        return pointers;
    }

    /**
     * Sets the pointers available in the scale pattern of a Linear scale
     *
     * @return none
     */
    public void setPointers(ArrayList<LinearPointer> pointerCollection) {
        // Same linking as setRanges, except the tick settings are left unchanged.
        this.pointers = pointerCollection;

        for (int i = 0; i < pointerCollection.size(); i++) {
            pointers.get(i).baseGauge = gauge;
        }
        if (gauge != null) {
            gauge.refreshGauge();
        }

    }


    /**
     * The renderer divides by maximum minus minimum, so the two must differ. With the defaults the
     * span is 100 units.
     */
    double minimum = 0;

    /**
     * Gets the starting value of the scale
     *
     * @return Double gets the start the value of linear scale as double object.
     */
    public double getMinimum() {
        return minimum;
    }

    /**
     * Sets the starting value of the scale
     *
     * @return none
     */
    public void setMinimum(double startValue) {
        this.minimum = startValue;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double maximum = 100;

    /**
     * Gets the ending value of the scale
     *
     * @return double gets the end value of linear scale as double object.
     */
    public double getMaximum() {
        return maximum;
    }

    /**
     * Sets the ending value of the scale
     *
     * @return none
     */
    public void setMaximum(double endValue) {
        this.maximum = endValue;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * The major interval count is (maximum - minimum) / interval, so zero is not usable. The
     * defaults give 100 / 20 = 5 intervals.
     */
    double interval = 20;

    /**
     * Gets the interval Value which splits the starting and ending values
     *
     * @return double gets the interval value of linear scale as double object.
     */
    public double getInterval() {
        return interval;
    }

    /**
     * Sets the interval Value which splits the starting and ending value
     *
     * @return none
     */
    public void setInterval(double interval) {
        this.interval = interval;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    int scaleBarColor = Color.parseColor("#EDEDED");

    /**
     * Gets the rim color of the gauge scale
     *
     * @return int gets the color of linear scale as an integer object.
     */
    public int getScaleBarColor() {
        return scaleBarColor;
    }

    /**
     * Sets the rim color of the gauge
     *
     * @return none
     */
    public void setScaleBarColor(int rimColor) {
        this.scaleBarColor = rimColor;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * The renderer uses this as the bar thickness in pixels. The default 0 gives a zero-height
     * track, with pointers still centred on it.
     */
    double scaleBarSize = 0;

    /**
     * Gets the rim thickness of the gauge scale
     *
     * @return double Gets the rim thickness of linear scale as a double object.
     */
    public double getScaleBarSize() {
        return scaleBarSize;
    }

    /**
     * Sets the rim thickness of the gauge
     *
     * @return none
     */
    public void setScaleBarSize(double rimThickness) {
        this.scaleBarSize = rimThickness;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * Measured in scale units, not pixels. The horizontal bar pointer places the scale end at left
     * + scaleBarLength times pixels per unit.
     */
    double scaleBarLength = 100;

    /**
     * Gets the length of the gauge scale bar
     *
     * @return double Gets the scale bar length of linear scale as a double object.
     */
    public double getScaleBarLength() {
        return scaleBarLength;
    }

    /**
     * Sets the length of the gauge scale bar
     *
     * @return none
     */
    public void setScaleBarLength(double scaleBarLength) {
        this.scaleBarLength = scaleBarLength;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    double labelFontSize = 17;

    /**
     * Gets the label font size of the gauge labels
     *
     * @return double Gets the label font size of linear scale as double object.
     */
    public double getLabelFontSize() {
        return labelFontSize;
    }

    /**
     * Sets the label font size of the gauge labels
     *
     * @return none
     */
    public void setLabelFontSize(double labelFontSize) {
        this.labelFontSize = labelFontSize;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    Typeface labelFontStyle = Typeface.create("Helvetica", Typeface.NORMAL);

    /**
     * Gets the font style available for the gauge
     *
     * @return Gets the font style available for the gauge as an Typeface object.
     */
    public Typeface getLabelFontStyle() {
        return labelFontStyle;
    }

    /**
     * Sets the font style available for the gauge
     *
     * @return none
     */
    public void setLabelFontStyle(Typeface labelFontStyle) {
        this.labelFontStyle = labelFontStyle;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    int labelColor = Color.parseColor("#545454");

    /**
     * Gets the font color of the gauge labels
     *
     * @return int Gets the font color of linear scale labels as integer object.
     */
    public int getLabelColor() {
        return labelColor;
    }

    /**
     * Sets the font color of the gauge labels
     *
     * @return none
     */
    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * Gets the label Prefix for the gauge Labels
     *
     * @return String Gets the label prefix available for labels a string object.
     */
    public String getLabelPrefix() {
        return labelPrefix;
    }

    /**
     * Sets the label Prefix for the gauge Labels
     *
     * @return none
     */
    public void setLabelPrefix(String labelPrefix) {
        this.labelPrefix = labelPrefix;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    String labelPrefix = "";

    /**
     * Gets the label Postfix for the gauge Labels
     *
     * @return String Gets the label Postfix available for labels a string object.
     */
    public String getLabelPostfix() {
        return labelPostfix;
    }

    /**
     * Sets the label Postfix for the gauge Labels
     *
     * @return none
     */
    public void setLabelPostfix(String labelPostfix) {
        this.labelPostfix = labelPostfix;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    String labelPostfix = "";

    double labelOffset = 0;

    /**
     * Gets the labels offset to be shown based on this value
     *
     * @return Double Gets the label offset available for labels as double object.
     */
    public double getLabelOffset() {
        return labelOffset;
    }


    /**
     * Sets the labels offset to be shown based on this value
     *
     * @return none
     */
    public void setLabelOffset(double labeloffset) {
        this.labelOffset = labeloffset;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    /**
     * Each interval is split into this count plus one steps, so the defaults give 5 * (2 + 1) = 15
     * tick steps across the scale.
     */
    double minorTicksPerInterval = 2;

    /**
     * Gets the minor ticks per interval
     *
     * @return double Gets the minor ticks available for labels a double object.
     */
    public double getMinorTicksPerInterval() {
        return minorTicksPerInterval;
    }


    /**
     * Sets the minor ticks per interval
     *
     * @return none
     */
    public void setMinorTicksPerInterval(double minorTicksPerInterval) {
        this.minorTicksPerInterval = minorTicksPerInterval;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    boolean showLabels = true;

    /**
     * Determines whether the labels are to be displayed or not
     *
     * @return boolean Determines whether the labels are to be displayed or not.
     */
    public boolean isShowLabels() {
        return showLabels;
    }


    /**
     * Sets the Value to show the labels
     *
     * @return none
     */
    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    boolean showTicks = true;

    /**
     * Determines whether the ticks are to be displayed or not
     *
     * @return boolean Determines whether the ticks are to be displayed or not.
     */
    public boolean isShowTicks() {
        return showTicks;
    }


    /**
     * Sets the Value to show the tick
     *
     * @return none
     */
    public void setShowTicks(boolean showTicks) {
        this.showTicks = showTicks;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    boolean showScale = true;

    /**
     * Determines whether the rim is to be displayed or not
     *
     * @return boolean Determines whether the rim is to be displayed or not.
     */
    public boolean isShowScale() {
        return showScale;
    }


    /**
     * Sets the Value to show the rim
     *
     * @return none
     */
    public void setShowScale(boolean showRim) {
        this.showScale = showRim;
        if (gauge != null) {
            gauge.refreshGauge();
        }
    }

    LinearTickSettings majorTickSettings = new LinearTickSettings();

    /**
     * Gets the major ticks settings for the scale
     *
     * @return LinearTickSettings Gets the major tick settings of the scale.
     */
    public LinearTickSettings getMajorTickSettings() {
        return majorTickSettings;
    }

    /**
     * Sets the major ticks settings for the scale
     *
     * @return none
     */
    public void setMajorTickSettings(LinearTickSettings majorTickSettings) {
        // Links the new settings to this scale's gauge before storing them. A null argument throws
        // here.
        majorTickSettings.gauge = this.gauge;
        this.majorTickSettings = majorTickSettings;
        if (this.gauge != null) {
            this.gauge.refreshGauge();
        }
    }

    LinearTickSettings minorTickSettings = new LinearTickSettings();

    /**
     * Gets the minor ticks settings for the scale
     *
     * @return LinearTickSettings Gets the minor tick settings of the scale.
     */
    public LinearTickSettings getMinorTickSettings() {
        return minorTickSettings;
    }

    /**
     * Sets the minor ticks settings for the scale
     *
     * @return none
     */
    public void setMinorTickSettings(LinearTickSettings minorTickSettings) {
        // Same linking as for the major tick settings.
        minorTickSettings.gauge = this.gauge;
        this.minorTickSettings = minorTickSettings;
        if (this.gauge != null) {
            this.gauge.refreshGauge();
        }
    }
}
