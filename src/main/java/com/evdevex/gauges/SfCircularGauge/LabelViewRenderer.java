/*
 * Draws the numeric labels of a circular scale's major ticks straight onto a canvas supplied by
 * the caller. labelText walks from the scale's start value in steps of its interval, one label per
 * major tick plus one, and turns each value into text with the scale's prefix, postfix and
 * decimal-digit setting. Each label's point is found on a circle with x = centre - r·sin(angle)
 * and y = centre + r·cos(angle), where the centre offsets and the radius depend on the gauge type
 * and on whether the view is taller than it is wide. The working values live in fields and are
 * overwritten on every call.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

/**
 * Represents the LabelViewRenderer class
 */
public class LabelViewRenderer extends FrameLayout {

    /**
     * Working values for labelText: the label width estimate, current radius, current label value,
     * the angle step and the current angle in radians, and the computed point.
     */
    double widthOfLabels, labelRadius, labelText, angularSpaceForLabel, angleForLabel;
    double label_X_Position, label_Y_Position;
    int fractionalDigit;
    Context mContext;

    /**
     * This constructor is the one that sets gauge and circularScale, which labelText reads on
     * every call.
     */
    public LabelViewRenderer(Context context, SfCircularGauge gauge, CircularScale circularScale) {
        this(context, null);
        this.gauge = gauge;
        this.circularScale = circularScale;
        this.mContext = context;
    }

    public LabelViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    SfCircularGauge gauge = null;
    CircularScale circularScale = null;

    /**
     * Angles are in degrees. Only startAngleLabel and sweepAngle set the label angles; majorTicks
     * sets the number of steps.
     */
    public void labelText(Canvas canvas, Paint paint, double majorTicks, double gaugeWidth, double gaugeHeight, double centreX
            , double centreY, double startAngle, double startAngleLabel, double sweepAngle) {

        // The width of the end value, drawn as a whole number, serves as the estimate of every
        // label's size; half of it is taken off each radius and used to shift positions.
        widthOfLabels = paint.measureText(String.valueOf((int) circularScale.endValue));
        labelRadius = Math.min(gaugeWidth / 2, gaugeHeight / 2);
        labelText = circularScale.startValue;
        // The step in radians between labels; a sweep of 270 over 10 major ticks gives 27 degrees,
        // with 11 labels drawn. With majorTicks 0 the loop draws one label, and the step, a double
        // division by zero, is only added after that label.
        angularSpaceForLabel = (sweepAngle / majorTicks) * (Math.PI / 180);
        // Taking 90 off the start angle makes x = cx - r·sin(a), y = cy + r·cos(a) equal x = cx +
        // r·cos(θ), y = cy + r·sin(θ): angle 0 at three o'clock, turning clockwise on screen, as
        // in Canvas arcs.
        angleForLabel = ((startAngleLabel - 90) * Math.PI) / 180;
        fractionalDigit = circularScale.numberOfDecimalDigits;
        String val = "";
        String label = "";
                /*
                 * This is the main part of drawing Label and correcting the position of Label
                 */
        for (double i = 0; i <= majorTicks; i++) {
            // A negative digit count means automatic formatting: whole-number text when both start
            // and interval are whole (0, 10, 20), otherwise float text such as 0.5.
            if (fractionalDigit < 0) {
                if (((int) circularScale.startValue) == (circularScale.startValue)
                        && ((int) circularScale.interval) == (circularScale.interval)) {

                    label = circularScale.labelPrefix + String.valueOf((int) labelText) + circularScale.labelPostfix;
                } else {
                    label = circularScale.labelPrefix + String.valueOf((float) labelText) + circularScale.labelPostfix;
                }
            } else {
                // A fixed digit count pads or rounds, so 10 with 2 digits becomes "10.00";
                // String.format without a locale uses the default locale's decimal separator.
                val = String.format("%." + String.valueOf(fractionalDigit) + "f", Double.valueOf(labelText));
                label = circularScale.labelPrefix + val + circularScale.labelPostfix;
            }
            // The value is advanced only after its text is built, so the first label shows
            // startValue.
            labelText = labelText + circularScale.interval;
            // A view taller than wide computes x and y in two separate chains, each recomputing
            // the same radius for the gauge type; a wider view computes both in one branch.
            if (centreY > centreX) {
                if (gauge.gaugeType == GaugeType.North) {
                    // Every radius follows the same pattern: a size limit, minus half the label
                    // width, times (1 - LabelOffset), times radiusFactor.
                    labelRadius = Math.min(gaugeWidth / 2, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // North starts from centreX and moves a further half rim width left.
                    label_X_Position = (float) (centreX - (circularScale.rimWidth) / 2 - labelRadius *
                            Math.sin(angleForLabel) );
                } else if (gauge.gaugeType == GaugeType.West) {
                    labelRadius = Math.min(gaugeWidth, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // West moves the circle's centre right by half the rim width plus half of
                    // (centreY minus half a label width), then takes half a label width off.
                    label_X_Position = (float) (centreX + circularScale.rimWidth / 2 -
                            widthOfLabels / 2 + (centreY - widthOfLabels / 2) / 2 - labelRadius * Math.sin(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.East) {
                    labelRadius = Math.min(gaugeWidth, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    double testValue = angleForLabel / (Math.PI / 180);
                    if (testValue >= 270 && testValue <= 180) {
                        label_X_Position = (float) (centreX - widthOfLabels / 2 - (centreY - widthOfLabels / 2) / 2 - labelRadius * Math.sin(angleForLabel));
                    } else {
                        label_X_Position = (float) (centreX - widthOfLabels / 2 - (centreY - widthOfLabels / 2) / 2 - labelRadius * Math.sin(angleForLabel));
                    }
                } else if (gauge.gaugeType == GaugeType.South) {
                    // South limits the radius by half the width and by centreY.
                    labelRadius = Math.min(gaugeWidth / 2, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    // The corner types limit the radius by the full width or height, and shift the
                    // centre left from centreX by half the width minus half a label width.
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - (gaugeWidth / 2 - widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (gaugeWidth - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.SouthEast) {
                    labelRadius = Math.min(gaugeWidth, (gaugeHeight)) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - (gaugeWidth / 2 - widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = Math.min(gaugeWidth, (gaugeHeight)) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (gaugeWidth - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                } else {
                    // For any other gauge type the radius follows the width alone: gaugeWidth 400,
                    // label width 30 and LabelOffset 0.1 give (200 - 15) × 0.9 = 166.5 before
                    // radiusFactor.
                    labelRadius = (gaugeWidth / 2 - widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    double testValue = angleForLabel / (Math.PI / 180);
                    if (testValue >= 0 && testValue <= 180) {
                        label_X_Position = (float) (centreX - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                    } else {
                        label_X_Position = (float) (centreX - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                    }
                }
                // Y - Position for label

                if (gauge.gaugeType == GaugeType.North) {
                    labelRadius = Math.min(gaugeWidth / 2, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // North lowers the centre by a quarter of the gauge width.
                    label_Y_Position = (float) (centreY + (gaugeWidth / 2) / 2 + labelRadius * Math.cos(angleForLabel));

                } else if (gauge.gaugeType == GaugeType.West) {
                    labelRadius = Math.min(gaugeWidth, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    double testValue = angleForLabel / (Math.PI / 180);
                    if (testValue >= 90 && testValue <= 180) {
                        // When the angle in degrees lies from 90 to 180, West adds no half-label
                        // shift to y; other angles add half a label width.
                        label_Y_Position = (float) (centreY + labelRadius * Math.cos(angleForLabel));
                    } else {
                        label_Y_Position = (float) (centreY + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                    }
                } else if (gauge.gaugeType == GaugeType.East) {
                    labelRadius = Math.min(gaugeWidth, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // East lifts the centre by half the rim width and lowers it by half a label
                    // width.
                    label_Y_Position = (float) (centreY - circularScale.rimWidth / 2 + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.South) {
                    labelRadius = Math.min(gaugeWidth / 2, centreY) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = (float) (centreY + widthOfLabels / 2 - (gaugeWidth / 2) / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = (float) (centreY + gaugeWidth / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = (float) (centreY + gaugeWidth / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.SouthEast) {
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = (float) (centreY - (gaugeWidth / 2 - widthOfLabels / 2) + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = Math.min(gaugeWidth, gaugeHeight) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = (float) (centreY - (gaugeWidth / 2 - widthOfLabels / 2) + labelRadius * Math.cos(angleForLabel));
                } else {
                    labelRadius = (gaugeWidth / 2 - widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    double testValue = angleForLabel / (Math.PI / 180);
                    if (testValue >= 0 && testValue <= 180) {
                        // For any other gauge type y uses centreY, lifted by half the rim width
                        // and lowered by half a label width.
                        label_Y_Position = (float) (centreY - circularScale.rimWidth / 2 + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                    } else {
                        label_Y_Position = (float) (centreY - circularScale.rimWidth / 2 + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                    }
                }
            } else {
                // In a view wider than tall, each gauge type sets its radius and both coordinates
                // together.
                if (gauge.gaugeType == GaugeType.North) {
                    labelRadius = Math.min(gaugeHeight, gaugeWidth / 2) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                    // North takes twice centreY, the bottom edge, as the circle's centre line,
                    // adjusted by half the rim width and half a label width.
                    label_Y_Position = (float) ((centreY + centreY)  - widthOfLabels / 2 + circularScale.rimWidth / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.West) {
                    labelRadius = Math.min(gaugeHeight / 2, gaugeWidth) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX + circularScale.rimWidth / 2 -
                            widthOfLabels / 2 + (((centreY) - widthOfLabels / 2) / 2) - labelRadius * Math.sin(angleForLabel));
                    label_Y_Position = (float) (centreY + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.East) {
                    labelRadius = Math.min(gaugeHeight / 2, gaugeWidth) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - ((centreY - widthOfLabels / 2) / 2) - labelRadius * Math.sin(angleForLabel));
                    label_Y_Position = (float) (centreY + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.South) {

                    labelRadius = Math.min(gaugeHeight, (gaugeWidth / 2)) - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - labelRadius * Math.sin(angleForLabel));
                    // Here centreY cancels out, so the South circle is centred half a label width
                    // below the top edge.
                    label_Y_Position = (float) (((centreY) - (centreY)) + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));

                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    // Corner types use the full gauge height, less half a label width, as the
                    // radius.
                    labelRadius = gaugeHeight - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthEast centres the circle centreY to the left of centreX, on the bottom
                    // line given by gaugeHeight.
                    label_X_Position = (float) (centreX - (centreY)  - labelRadius * Math.sin(angleForLabel));
                    label_Y_Position = (float) ((gaugeHeight + labelRadius * Math.cos(angleForLabel)));
                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = gaugeHeight - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) ((centreX + (centreY)  - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel)));
                    label_Y_Position = (float) ((gaugeHeight + labelRadius * Math.cos(angleForLabel)));
                } else if (gauge.gaugeType == GaugeType.SouthEast) {

                    labelRadius = gaugeHeight - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - (centreY)  - labelRadius * Math.sin(angleForLabel));
                    // SouthEast and SouthWest centre the circle on a line half a label width below
                    // the top edge.
                    label_Y_Position = (float) (widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = gaugeHeight - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX +(centreY)  - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                    label_Y_Position = (float) (widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                } else {
                    // For any other gauge type the radius follows half the height, since height is
                    // the smaller side here.
                    labelRadius = gaugeHeight / 2 - widthOfLabels / 2;
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (float) (centreX - widthOfLabels / 2 - labelRadius * Math.sin(angleForLabel));
                    label_Y_Position = (float) (centreY - circularScale.rimWidth / 2 + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel));
                }
            }
            // Each label is drawn with the caller's Paint, so text size, color and alignment come
            // from the caller.
            canvas.drawText(label, (float) label_X_Position, (float) label_Y_Position, paint);
            // The angle advances one step after each label is drawn, so the first label sits
            // exactly at startAngleLabel.
            angleForLabel = angleForLabel + angularSpaceForLabel;
        }
    }

}
