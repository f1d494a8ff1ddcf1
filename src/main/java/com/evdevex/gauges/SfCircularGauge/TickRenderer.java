/*
 * Draws the major and minor tick marks of a circular gauge scale as straight line segments on a
 * supplied canvas. DrawTicks works out tick radii and angles from the gauge's available size, the
 * scale's tick settings and its own arguments, and stores them in fields. ticksettings then reads
 * those fields to place one tick's start and end point, chosen by gauge type and by whether the
 * area is taller than wide. Major ticks are drawn first with the caller's paint; then the radii
 * are rebuilt with the minor settings and the minor ticks are drawn between the majors.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

public class TickRenderer extends FrameLayout {
    /**
     * Both references are set only by the three-argument constructor, and DrawTicks and
     * ticksettings dereference them without checks, so an instance built with the (Context,
     * AttributeSet) constructor alone throws NullPointerException when drawing.
     */
    SfCircularGauge gauge = null;
    CircularScale circularScale = null;
    /**
     * Four radius candidates, each scaled in DrawTicks by (1 - offset) and by fraction;
     * ticksettings picks one of them per gauge type. mTotalWidth and mTotalHeight copy the gauge's
     * available size.
     */
    double radius, mTotalWidth, mTotalHeight, tickRadius, ticksRadius, quartileTicksRadius;

    /**
     * Chains to the attribute constructor with null attributes, then attaches the owning gauge and
     * the scale whose tick settings and minorTicksPerInterval are read when drawing.
     */
    public TickRenderer(Context context,SfCircularGauge sfCircularGauge,CircularScale circularScale) {
        this(context, null);
        this.gauge=sfCircularGauge;
        this.circularScale = circularScale;
    }

    public TickRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Working state: DrawTicks sets the radii, angleForTicks and tickSize, and ticksettings reads
     * them and writes the start and stop coordinates that DrawTicks then draws; all angles here
     * are in radians.
     */
    double tickCentreX, tickCentreY, ticksStartX, ticksStartY, ticksStopX, ticksStopY, angularSpaceForTicks, angleForTicks, minorTickAngle, minorTicksCount, tickSize;

    /**
     * totalTicks is the number of major intervals, sweepAngle and internalStartAngle are in
     * degrees, and fraction scales every radius. The passed paint keeps the minor width, color,
     * antialias and stroke style after the call.
     */
    public void DrawTicks(Canvas canvas, Paint paint, double totalTicks, double centreX, double centreY, double offset, double fraction, double internalStartAngle, double sweepAngle) {
        mTotalHeight=gauge.mAvailableHeight;
        mTotalWidth= gauge.mAvailableWidth;
        tickRadius = Math.min(centreX, centreY);
        ticksRadius = Math.min(mTotalHeight / 2, mTotalWidth);
        quartileTicksRadius = Math.min(mTotalHeight, mTotalWidth);
        radius = Math.min(mTotalHeight, mTotalWidth / 2);
        // Spacing between major ticks in radians: a 240° sweep over 4 intervals gives 60°, about
        // 1.047 rad.
        angularSpaceForTicks = ((sweepAngle / totalTicks) * Math.PI / 180);
        // Subtracting 90° gives the angle ticksettings feeds to sin and cos, where 0 puts the tick
        // straight below its centre (x unchanged, y + r).
        angleForTicks = ((internalStartAngle) - 90) * Math.PI / 180;
        tickSize = circularScale.majorTickSettings.size;
        // With offset 0.10 and fraction 0.8 each radius ends at 0.9 × 0.8 = 0.72 of its base
        // value; an offset of 1 shrinks it to 0.
        tickRadius *= 1 - (circularScale.majorTickSettings.offset);
        ticksRadius *= 1 - (circularScale.majorTickSettings.offset);
        quartileTicksRadius *= 1 - (circularScale.majorTickSettings.offset);
        radius *= 1 - (circularScale.majorTickSettings.offset);
        tickRadius *= fraction;
        ticksRadius *= fraction;
        quartileTicksRadius *= fraction;
        radius *= fraction;
        // Runs from 0 to totalTicks inclusive, so 4 intervals draw 5 major ticks, the last at the
        // start plus the full sweep.
        for (double majorticks = 0; majorticks <= totalTicks; majorticks++) {
            ticksettings();
            canvas.drawLine((float) ticksStartX, (float) ticksStartY, (float) ticksStopX, (float) ticksStopY, paint);
            angleForTicks += angularSpaceForTicks;
        }
        // The radii are rebuilt from their base values because the ones above already carry the
        // major offset; the minor offset is applied to these fresh values below.
        tickRadius = Math.min(centreX, centreY);
        ticksRadius = Math.min(mTotalHeight / 2, mTotalWidth);
        quartileTicksRadius = Math.min(mTotalHeight, mTotalWidth);
        radius = Math.min(mTotalHeight, mTotalWidth / 2);
        tickRadius *= fraction;
        ticksRadius *= fraction;
        quartileTicksRadius *= fraction;
        radius *= fraction;
        tickSize = circularScale.minorTickSettings.size;
        // Reset to the start angle; the minor loop advances before each draw, so no minor tick
        // lands on the first major tick.
        angleForTicks = (((internalStartAngle) - 90) * Math.PI / 180);
        // Minor ticks per interval times intervals, e.g. 4 intervals × 2 = 8 minor ticks.
        minorTicksCount = totalTicks * (circularScale.minorTicksPerInterval);
        // Dividing by perInterval + 1 leaves room for a major tick at each end: a 60° interval
        // with 2 minors gives 20° steps, at 20° and 40°.
        minorTickAngle = angularSpaceForTicks / (circularScale.minorTicksPerInterval + 1);
        paint.setStrokeWidth((float) circularScale.minorTickSettings.width);
        tickRadius *= 1 - (circularScale.minorTickSettings.offset);
        quartileTicksRadius *= 1 - (circularScale.minorTickSettings.offset);
        ticksRadius *= 1 - (circularScale.minorTickSettings.offset);
        radius *= 1 - (circularScale.minorTickSettings.offset);
        for (double minorTicks = 1; minorTicks <= minorTicksCount; minorTicks++) {
            angleForTicks += minorTickAngle;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(circularScale.minorTickSettings.color);
            ticksettings();
            canvas.drawLine((float) ticksStartX, (float) ticksStartY, (float) ticksStopX, (float) ticksStopY, paint);
            // skip the position taken by the next major tick
            if (minorTicks % circularScale.minorTicksPerInterval == 0) {
                // With 2 per interval, after the tick at 40° the angle moves to 60° here, then to
                // 80° at the top of the next pass.
                angleForTicks += minorTickAngle;
            }
        }
    }

    /**
     * Computes both ends of one tick at angleForTicks: the outer point sits at the chosen radius
     * from a centre, (x - r·sin a, y + r·cos a), and the inner end lies tickSize further along the
     * same line toward that centre. The branches differ only in the centre and the radius they
     * use.
     */
    void ticksettings() {
        tickCentreX = mTotalWidth / 2;
        tickCentreY = mTotalHeight / 2;
        // Taller-than-wide areas take this set; square or wider ones take the second. For example,
        // 400 wide by 600 high gives centre (200, 300), so this set is used.
        if (tickCentreY > tickCentreX) {
            if (gauge.gaugeType == GaugeType.North) {
                // North: centre moved down by a quarter of the width, with radius (the smaller of
                // height and half the width); at 400 by 600 that is centre (200, 400) and a base
                // radius of 200.
                ticksStartX = tickCentreX - (radius * Math.sin(angleForTicks));
                ticksStartY= tickCentreY + (tickCentreX / 2) + (radius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY= ticksStartY - (tickSize * Math.cos(angleForTicks));
            } else if (gauge.gaugeType == GaugeType.West) {
                // West: centre moved right by a quarter of the height, with ticksRadius.
                ticksStartX = tickCentreX + (mTotalHeight / 2) / 2 - (ticksRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY + (ticksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            } else if (gauge.gaugeType == GaugeType.East) {
                ticksStartX = tickCentreX - (mTotalHeight / 2) / 2 - (ticksRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY + (ticksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            }  else if (gauge.gaugeType == GaugeType.South) {
                ticksStartX = tickCentreX - (tickRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY - (tickCentreX / 2) + (tickRadius * Math.cos(angleForTicks));
                ticksStopX= ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
            else if (gauge.gaugeType == GaugeType.NorthEast) {
                // mTotalWidth - mTotalWidth is 0, so this corner is centred on the left edge at
                // height H/2 + W/2, with quartileTicksRadius.
                ticksStartX = mTotalWidth - mTotalWidth - (quartileTicksRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY + tickCentreX + (quartileTicksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
            else if (gauge.gaugeType == GaugeType.NorthWest) {
                // Same height as NorthEast but centred on the right edge, x = W.
                ticksStartX = mTotalWidth - (quartileTicksRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY + tickCentreX + (quartileTicksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
            else if (gauge.gaugeType == GaugeType.SouthEast) {
                ticksStartX = mTotalWidth - mTotalWidth - (quartileTicksRadius * Math.sin(angleForTicks));
                // (H - W)/2 places the centre half the width above mid-height; SouthWest below
                // uses the same y with x = W.
                ticksStartY = (mTotalHeight - mTotalWidth) / 2 + (quartileTicksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
            else if (gauge.gaugeType == GaugeType.SouthWest) {
                ticksStartX = mTotalWidth - (quartileTicksRadius * Math.sin(angleForTicks));
                ticksStartY = (mTotalHeight - mTotalWidth) / 2 + (quartileTicksRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
            else {
                // Any other gauge type places ticks about the area centre with tickRadius.
                ticksStartX = tickCentreX - (tickRadius * Math.sin(angleForTicks));
                ticksStartY = tickCentreY + (tickRadius * Math.cos(angleForTicks));
                ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
                ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
            }
        } else if (gauge.gaugeType == GaugeType.North) {
            ticksStartX = tickCentreX - (radius * Math.sin(angleForTicks));
            ticksStartY = tickCentreY + (tickCentreY) + (radius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        } else if (gauge.gaugeType == GaugeType.West) {
            // West: centre moved right by a quarter of the height, with tickRadius.
            ticksStartX = tickCentreX + (tickCentreY / 2) - (tickRadius * Math.sin(angleForTicks));
            ticksStartY = tickCentreY + (tickRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        } else if (gauge.gaugeType == GaugeType.East) {
            ticksStartX = tickCentreX - (tickCentreY / 2) - (ticksRadius * Math.sin(angleForTicks));
            ticksStartY = tickCentreY + (ticksRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        } else if (gauge.gaugeType == GaugeType.South) {
            ticksStartX = tickCentreX - (radius * Math.sin(angleForTicks));
            // South: the y terms cancel, putting the centre on the top edge.
            ticksStartY = tickCentreY - (tickCentreY) + (radius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
        else if (gauge.gaugeType == GaugeType.NorthEast) {
            // NorthEast: centre at x = W/2 - H/2 on the bottom edge.
            ticksStartX = tickCentreX - tickCentreY - (quartileTicksRadius * Math.sin(angleForTicks));
            ticksStartY = mTotalHeight + (quartileTicksRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY = ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
        else if (gauge.gaugeType == GaugeType.NorthWest) {
            // NorthWest: centre at x = (W + H)/2 on the bottom edge.
            ticksStartX = (mTotalWidth+mTotalHeight)/2 - (quartileTicksRadius * Math.sin(angleForTicks));
            ticksStartY = mTotalHeight + (quartileTicksRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
        else if (gauge.gaugeType == GaugeType.SouthEast) {
            ticksStartX = tickCentreX - tickCentreY - (quartileTicksRadius * Math.sin(angleForTicks));
            // SouthEast: centre at x = W/2 - H/2 on the top edge; SouthWest below uses x = (W +
            // H)/2.
            ticksStartY = mTotalHeight - mTotalHeight + (quartileTicksRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
        else if (gauge.gaugeType == GaugeType.SouthWest) {
            ticksStartX = (mTotalWidth+mTotalHeight)/2 - (quartileTicksRadius * Math.sin(angleForTicks));
            ticksStartY = mTotalHeight - mTotalHeight + (quartileTicksRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
        else {
            ticksStartX = tickCentreX - (tickRadius * Math.sin(angleForTicks));
            ticksStartY =  tickCentreY + (tickRadius * Math.cos(angleForTicks));
            ticksStopX = ticksStartX + (tickSize * Math.sin(angleForTicks));
            ticksStopY =  ticksStartY - (tickSize * Math.cos(angleForTicks));
        }
    }
}
