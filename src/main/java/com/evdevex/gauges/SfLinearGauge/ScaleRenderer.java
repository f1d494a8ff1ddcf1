package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Draws one scale of a linear gauge: its bar, ranges, ticks and labels. It uses the track that
 * PointerRender draws the pointers on, inset 30 px at each end and centred across the gauge, with
 * the minimum at the left or at the bottom. Ticks and labels lie on one side of the bar, ranges on
 * the other, the side that a positive offset moves symbol pointers to.
 */
public class ScaleRenderer extends View {

    SfLinearGauge gauge;
    LinearScale scale;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The track in this view's pixels: along it from the minimum's end to the maximum's, and the
     * line across the gauge that it is centred on.
     */
    float trackStart, trackEnd, trackCentre;
    boolean horizontal;

    public ScaleRenderer(Context context, SfLinearGauge gauge, LinearScale scale) {
        super(context);
        this.gauge = gauge;
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gauge == null || scale == null || gauge.orientation == null) {
            return;
        }
        horizontal = gauge.orientation == SfLinearGauge.Orientation.Horizontal;
        if (horizontal) {
            trackStart = (float) gauge.x + 30;
            trackEnd = (float) gauge.availableWidth - 30;
            trackCentre = (float) (gauge.y + gauge.availableHeight / 2.0);
        } else {
            trackStart = (float) gauge.availableHeight - 30;
            trackEnd = (float) gauge.y + 30;
            trackCentre = (float) (gauge.x + gauge.availableWidth / 2.0);
        }
        float half = (float) scale.scaleBarSize / 2;
        paint.setStyle(Paint.Style.FILL);
        if (scale.showScale) {
            paint.setColor(scale.scaleBarColor);
            canvas.drawPath(polygon(trackStart, -half, trackEnd, -half, trackEnd, half, trackStart, half), paint);
        }
        for (LinearRange range : scale.ranges) {
            // The band starts at the bar's edge, moved 30 px for each 0.1 of offset as symbol
            // pointers are, and widens from startWidth to endWidth.
            float edge = half + (float) (range.offset * 300);
            float from = position(range.startValue), to = position(range.endValue);
            paint.setColor(range.color);
            canvas.drawPath(polygon(from, edge, to, edge, to, edge + (float) range.endWidth,
                    from, edge + (float) range.startWidth), paint);
        }

        // Major ticks every interval, with minorTicksPerInterval minor ticks between them.
        int perInterval = (int) scale.minorTicksPerInterval + 1;
        double step = scale.interval / perInterval;
        int steps = (int) Math.floor((scale.maximum - scale.minimum) / step + 1e-9);
        LinearTickSettings major = scale.majorTickSettings;
        paint.setTypeface(scale.labelFontStyle);
        paint.setTextSize((float) scale.labelFontSize);
        paint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i <= steps; i++) {
            double value = scale.minimum + i * step;
            float at = position(value);
            LinearTickSettings ticks = i % perInterval == 0 ? major : scale.minorTickSettings;
            if (scale.showTicks) {
                paint.setColor(ticks.color);
                paint.setStrokeWidth((float) ticks.width);
                float[] tick = point(at, -half);
                float[] end = point(at, -half - (float) ticks.length);
                canvas.drawLine(tick[0], tick[1], end[0], end[1], paint);
            }
            if (scale.showLabels && ticks == major) {
                float[] label = point(at, -half - (float) (major.length + scale.labelOffset) - 5);
                // Horizontal labels stand on that point; vertical ones end there, centred on it.
                float baseline = horizontal ? label[1] : label[1] - (metrics.ascent + metrics.descent) / 2;
                paint.setColor(scale.labelColor);
                canvas.drawText(scale.labelPrefix + format(value) + scale.labelPostfix, label[0], baseline, paint);
            }
        }
    }

    /**
     * The distance along the track of a value, in pixels.
     */
    float position(double value) {
        return (float) (trackStart + (value - scale.minimum) * (trackEnd - trackStart) / (scale.maximum - scale.minimum));
    }

    /**
     * The view point at a distance along the track and an offset across it from its centre line;
     * a positive offset goes down, or to the right on a vertical gauge.
     */
    float[] point(float along, float across) {
        return horizontal ? new float[]{along, trackCentre + across} : new float[]{trackCentre + across, along};
    }

    /**
     * A closed path through the given (along, across) pairs.
     */
    Path polygon(float... alongAcross) {
        Path path = new Path();
        for (int i = 0; i < alongAcross.length; i += 2) {
            float[] p = point(alongAcross[i], alongAcross[i + 1]);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.close();
        return path;
    }

    /**
     * Whole values without decimals, others as they are.
     */
    static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
