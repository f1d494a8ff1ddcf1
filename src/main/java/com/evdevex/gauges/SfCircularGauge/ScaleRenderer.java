/*
 * Draws a circular gauge's scale onto a transparent Android View: the rim arc, any coloured range
 * arcs, and then the labels and major ticks, which it hands to LabelViewRenderer and TickRenderer.
 * On each onDraw the canvas is clipped to the gauge's area plus its padding, and init runs. init
 * first fixes the start and sweep angles with setScaleAngle, then stores the view size and centre
 * in fields that drawArc reads. drawArc picks a bounding oval from the gauge type and from whether
 * the area is taller than it is wide. One Paint is restyled step by step and shared by the rim,
 * labels and ticks, so the order of the drawing steps decides the styling each step gets.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

/**
 * The <code>ScaleRenderer</code> class draws scale line, ticks,
 * labels and range of the circular scale.
 */
class ScaleRenderer extends View {

    /**
     * The fields used while drawing the scale.
     */
    SfCircularGauge gauge = null;
    /**
     * Together with gauge above, stays null until the three-argument constructor assigns it; init
     * draws nothing while either reference is null.
     */
    CircularScale circularScale = null;
    LabelViewRenderer labelView;
    TickRenderer tickRenderer;
    /**
     * Replaced by drawArc on every call with the oval last used, so after init it holds the bounds
     * of the last range drawn, or of the rim when there are no ranges.
     */
    public RectF rectF;
    Paint paint;
    /**
     * Copies of the gauge's available height and width taken in init; drawArc reads these, so it
     * must only run after init has set them.
     */
    double mTotalHeight;
    double mTotalWidth;
    double centreX;
    double centreY;
    /**
     * Set to 1 in init, which makes the rim's offsetValue zero in drawArc so the rim hugs the
     * outer edge of its oval.
     */
    double offset;
    double startArc;
    double endArc;
    /**
     * Written by drawArc in every gauge-type branch except the two fallback branches, where local
     * variables of the same names shadow these fields and leave them at their previous values.
     */
    public double arcLeft;
    public double arcTop;
    public double arcRight;
    public double arcBottom;
    double scaleHeight;
    double scaleWidth;
    /**
     * Inset derived from radiusFactor: radius minus radius times factor, so a factor of 0.9 on a
     * 200 px radius moves every side of the oval 20 px inward.
     */
    double radiusFactorValue;
    double radiusFactor;
    double offsetValue;
    /**
     * Angles in degrees as Canvas.drawArc takes them (0 at three o'clock, positive clockwise),
     * filled in by setScaleAngle at the start of each init.
     */
    public double internalStartAngle;
    public double internalSweepAngle;

    //region Constructor

    /**
     * Constructs the <code>ScaleRenderer</code> class and
     * relate all the property with this class.
     *
     * @param context Contains the context information.
     * @param gauge The SfCircularGauge parameter.
     * @param circularScale The property of the scale.
     */
    public ScaleRenderer(Context context, SfCircularGauge gauge,
                         CircularScale circularScale) {
        // Delegates to the two-argument constructor, whose init call happens before gauge is
        // assigned and therefore draws nothing.
        this(context, null);
        // Views skip onDraw by default when setWillNotDraw is true for some subclasses; clearing
        // the flag makes sure onDraw runs and the scale is painted.
        setWillNotDraw(false);
        this.gauge=gauge;
        this.circularScale = circularScale;
        setBackgroundColor(Color.TRANSPARENT);
        rectF = new RectF();
        paint = new Paint();
    }

    /**
     * Field initialisers run right after the superclass constructor, so this Canvas already exists
     * when the two-argument constructor passes it to init.
     */
    Canvas gaugeCanvas = new Canvas();

    /**
     * This constructor follows on from the previous one
     * if the instantiator wants a <code>AttributeSet</code>.
     */
    public ScaleRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With gauge still null here, init returns at once; the real drawing happens later in
        // onDraw.
        init(gaugeCanvas);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Keeps the canvas currently being drawn on, so init paints into the system canvas rather
        // than the placeholder created at construction.
        gaugeCanvas = canvas;
        // The clip covers the available area and the gauge's padding, within the bounds that the
        // parent's clip allows.
        RectF rectF = new RectF(-(float) gauge.getPaddingLeft(),-(float) gauge.getPaddingTop(),(float) gauge.mAvailableWidth+gauge.getPaddingRight(),(float) gauge.mAvailableHeight+gauge.getPaddingBottom());
        // save and restore bracket the clip so the clip rectangle does not leak into whatever the
        // parent draws after this view.
        canvas.save();
        canvas.clipRect(rectF);
        init(gaugeCanvas);
        canvas.restore();
        }

    //endregion

    /**
     * Draws the rim, ranges, labels and ticks of the scale on the given canvas.
     */
    void init(Canvas canvas) {
        // Both references are required because every step below reads properties of the gauge and
        // of the scale.
        if (gauge != null && circularScale != null) {
            // Assign the angle and value to draw a scale line.
            setScaleAngle();
            circularScale.mGauge = gauge;
            scaleHeight = gauge.mAvailableHeight;
            scaleWidth = gauge.mAvailableWidth;

            // Check that the endValue is greater than the startValue.
            if(circularScale.endValue > circularScale.startValue && circularScale.startValue < circularScale.endValue) {
                double totalTicks;
                // Number of intervals along the scale, for example a scale from 0 to 100 with an
                // interval of 10 gives 10; TickRenderer receives this count.
                totalTicks = (circularScale.getEndValue() - circularScale.getStartValue()) / circularScale.interval;
                mTotalHeight = scaleHeight;
                mTotalWidth = scaleWidth;
                // drawArc compares centreY with half of mTotalWidth, which amounts to asking
                // whether the area is taller than it is wide.
                centreX = scaleWidth / 2;
                centreY = scaleHeight / 2;
                offset = 1;

                paint.setAntiAlias(true);
                radiusFactor = circularScale.radiusFactor;
                // The rim spans the whole scale, from the type's start angle through its full
                // sweep.
                this.startArc = internalStartAngle;
                endArc = internalSweepAngle;

                // The scale line is painted by the path on the canvas.
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) circularScale.rimWidth);
                paint.setColor(circularScale.rimColor);
                if (circularScale.showRim) {
                    drawArc(canvas, paint, startArc, endArc, circularScale.rimWidth, offset, 0, 0);
                }

                // Resets the shared paint after the rim so later label drawing does not inherit
                // the rim's stroke width and stroke style.
                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.FILL);

                // Range is initialized for each range value.
                for (CircularRange circularRange : circularScale.circularRanges) {
                    // Each range gets its own Paint, so its width and colour do not disturb the
                    // shared paint that labels and ticks use afterwards.
                    circularRange.mGauge = gauge;
                    Paint rangePaint = new Paint();
                    rangePaint.setAntiAlias(true);
                    rangePaint.setStyle(Paint.Style.STROKE);
                    rangePaint.setStrokeWidth((float) circularRange.width);
                    rangePaint.setColor(circularRange.color);
                    // drawArc treats offset 1 as no inset, so a range offset of 0.2 becomes 0.8
                    // and pushes the range arc inward by 20 percent of the radius.
                    double rangeOffset = 1 - circularRange.offset;

                    // the start and sweep angle of the range are calculate by the value properties.
                    double startArc = this.internalStartAngle + getRangeAngle(circularRange.startValue, this.circularScale) - getRangeAngle(this.circularScale.startValue, this.circularScale);
                    // Sweep is the angular distance between the range's end and start values plus
                    // half a degree; continuing the example, a range from 40 to 70 sweeps 126 - 72
                    // + 0.5 = 54.5 degrees.
                    double endArc = getRangeAngle(circularRange.endValue, this.circularScale) - getRangeAngle(circularRange.startValue, this.circularScale) + 0.5;

                    // The range of poaition on the canvas is specify on the basis of
                    // start and sweep angle that are drawn by the path.
                    drawArc(canvas, rangePaint, startArc, endArc, circularRange.width, rangeOffset, 0, 0);
                }

                // Label styling is applied to the shared paint after the ranges and before the
                // ticks, so labels are drawn with label colour and size before getTicks restyles
                // the paint.
                paint.setTypeface(circularScale.labelTextStyle);
               // The returned paint is the same object, now carrying the label colour and a text
               // size scaled by the display density.
               paint = getLabels(paint, circularScale.labelColor, (float) circularScale.labelTextSize);
                // A new label renderer is built on every init call, which means on every draw.
                labelView = new LabelViewRenderer(getContext(),gauge,circularScale);
                if (circularScale.showLabels) {
                    double internalTotalTicks;
                    // Both branches give the same span divided by the interval. For example, start
                    // -50, end 50 and interval 10 gives -((-50 + -50) / 10) = 10.
                    if (circularScale.getStartValue() > 0) {
                        internalTotalTicks = (circularScale.getEndValue() - circularScale.getStartValue()) / circularScale.interval;
                    } else {
                        internalTotalTicks = -(((-(circularScale.getEndValue())) + circularScale.getStartValue()) / circularScale.interval);
                    }
                    labelView.labelText(canvas, paint, internalTotalTicks, gauge.mAvailableWidth, gauge.mAvailableHeight, gauge.mAvailableWidth / 2, gauge.mAvailableHeight / 2, 1, this.internalStartAngle, this.internalSweepAngle);
                }

               // Restyles the shared paint with the major tick colour and width, overriding the
               // label colour that was set just before.
               paint = getTicks(paint, circularScale.majorTickSettings.color, circularScale);
                tickRenderer = new TickRenderer(getContext(),gauge,circularScale);
                if (circularScale.showTicks) {
                    // Ticks are drawn last, so they appear over the rim and the ranges.
                    tickRenderer.DrawTicks(canvas, paint, totalTicks, scaleWidth / 2, centreY, 1, circularScale.radiusFactor, this.internalStartAngle, this.internalSweepAngle);
                }
            }
        }
    }


    /**
     * Used to apply style for label.
     * @param paint The color for paint properties.
     * @param labelColor The color for label.
     * @param labelSize The size for label.
     *
     * @return Apply the style.
     */
    private Paint getLabels(Paint paint, int labelColor, float labelSize) {
        paint.setColor(labelColor);
        // Text size is given in density-independent units and converted to pixels with the gauge's
        // density factor.
        paint.setTextSize(labelSize * SfCircularGauge.DENSITY);
        return paint;
    }

    /**
     * Used to apply style for the major ticks.
     * @param paint The color for paint properties.
     * @param majorTickColor The color for tick.
     * @param circularScale This scale property is used to assign the style for tick.
     *
     * @return Apply the style.
     */
    private Paint getTicks(Paint paint, int majorTickColor, CircularScale circularScale) {
        paint.setColor(majorTickColor);
        // Only stroke width and colour change, so the fill style set after the rim still applies
        // when the ticks are drawn.
        paint.setStrokeWidth((float) circularScale.majorTickSettings.width);
        return paint;
    }

    /**
     * This <code> drawArc</code> is used to draw a scale line,
     * range parts and assign the position for ticks and
     * labels on the canvas.
     * @param canvas This canvas is used to draw a scale line.
     * @param offset This offset value is used to assign the points to draw the scale line.
     * @param rimWidth the width of the scale line.
     * @param paint The paint used to draw the arc.
     * @param startArc The initial point to draw a curve on the scale line.
     * @param endArc The sweep of the curve on the line.
     * @param startValue The initial value of the scale indicated by a point.
     * @param endValue The final point of the range values.
     */
    void drawArc(Canvas canvas, Paint paint, double startArc, double endArc, double rimWidth, double offset, double startValue, double endValue) {
        // Chooses the layout for a tall area (height greater than width). A square or wide area
        // falls to the second group of branches.
        if (centreY > mTotalWidth/2) {
            if (gauge.gaugeType == GaugeType.North) {
                // Tall area, upper half: the radius is half the width, and the oval's centre sits
                // a quarter of the width below the middle. With W=400, H=600 the centre y is 300 +
                // 100 = 400, so the upper half covers y 200 to 400.
                double arcRadius = (Math.min(mTotalHeight / 2, mTotalWidth / 2));
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = radiusFactorValue + rimWidth / 2 + offsetValue;
                arcTop = ((mTotalHeight / 2) + ((mTotalWidth/ 2)/2)) - arcRadius + radiusFactorValue + rimWidth / 2 + offsetValue;
                arcRight = (mTotalWidth) - rimWidth / 2 - radiusFactorValue - offsetValue;
                arcBottom = (((mTotalHeight / 2) + ((mTotalWidth/ 2)/2)) + arcRadius) - rimWidth / 2 - radiusFactorValue - offsetValue;
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.West) {
                // Tall area, left half: gap centres the half-circle across the width. With W=400,
                // H=600 the radius is 300 and the gap 50, so the oval's centre x is 350 and the
                // left half spans x 50 to 350.
                double arcRadius = Math.min(mTotalHeight / 2, mTotalWidth);
                double gap = (mTotalWidth - arcRadius) / 2;
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = (mTotalWidth - (mTotalHeight / 2)) + ((rimWidth / 2) - gap) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2) - (mTotalHeight / 2)) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth + (mTotalHeight / 2)) - (rimWidth / 2) - gap - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) + (mTotalHeight / 2)) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.East) {
                // Tall area, right half: the oval is centred at x = gap and the middle height.
                // With W=400, H=600 the right half spans x 50 to 350.
                double arcRadius = Math.min(mTotalHeight / 2, mTotalWidth);
                double gap = (mTotalWidth - arcRadius) / 2;
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((-(arcRadius - (rimWidth / 2)) + gap) + radiusFactorValue) + offsetValue;
                arcTop = ((mTotalHeight / 2) - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = ((arcRadius + gap) - (rimWidth / 2)) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.South) {
                // Tall area, lower half: the radius is half the width, and the centre is lifted by
                // half the radius above the middle. With W=400, H=600 the centre y is 200, so the
                // lower half covers y 200 to 400.
                double arcRadius = Math.min(mTotalHeight / 2, mTotalWidth / 2);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) + (rimWidth / 2)) - arcRadius + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2) - (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) - (arcRadius / 2)) + arcRadius - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                // Tall area, top-right quarter: the width is the radius and the scale for the
                // insets, and the oval is centred at x 0 and y (H+W)/2. With W=400, H=600 the
                // quarter spans y 100 to 500.
                double arcRadius = (mTotalHeight / 2) - (mTotalWidth / 2) - (rimWidth / 2);
                offsetValue = mTotalWidth - (mTotalWidth * offset);
                radiusFactorValue = mTotalWidth - (mTotalWidth * radiusFactor);
                arcLeft = (-(mTotalWidth - (rimWidth / 2))) + radiusFactorValue + offsetValue;
                arcTop = ((mTotalHeight - mTotalWidth) / 2) + (rimWidth / 2) + radiusFactorValue + offsetValue;
                arcRight = (mTotalWidth) - (rimWidth / 2) - radiusFactorValue - offsetValue;
                arcBottom = (arcRadius + (2 * mTotalWidth)) - radiusFactorValue - offsetValue;

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                // Tall area, top-left quarter: same vertical placement as the top-right quarter,
                // but the oval is centred at x = W so the quarter covers x 0 to W.
                double arcRadius = ((mTotalHeight - mTotalWidth) / 2) - (rimWidth / 2);
                offsetValue = mTotalWidth - (mTotalWidth * offset);
                radiusFactorValue = mTotalWidth - (mTotalWidth * radiusFactor);
                arcLeft = (rimWidth / 2) + radiusFactorValue + offsetValue;
                arcTop = ((mTotalHeight - mTotalWidth) / 2) + (rimWidth / 2) + radiusFactorValue + offsetValue;
                arcRight = ((2 * mTotalWidth) - (rimWidth / 2)) - (radiusFactorValue) - (offsetValue);
                arcBottom = (arcRadius + (2 * mTotalWidth)) - radiusFactorValue - offsetValue;
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                // Tall area, bottom-right quarter: radius min(H, W), oval centred at x 0 and
                // lifted half a radius above the middle height, so the quarter is centred
                // vertically.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = (-(arcRadius - (rimWidth / 2)) + radiusFactorValue + offsetValue);
                arcTop = ((mTotalHeight / 2) - (arcRadius / 2)) - (arcRadius - radiusFactorValue) + (rimWidth / 2) + (offsetValue);
                arcRight = arcRadius - (rimWidth / 2) - radiusFactorValue - offsetValue;
                arcBottom = ((mTotalHeight / 2) - (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                // Tall area, bottom-left quarter: same vertical placement as the bottom-right
                // quarter, but the oval is centred at x = W.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth - (arcRadius)) + ((rimWidth / 2))) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2) - (arcRadius / 2)) - (arcRadius - radiusFactorValue) + (rimWidth / 2) + (offsetValue);
                arcRight = (mTotalWidth + arcRadius) - (rimWidth / 2) - radiusFactorValue - (offsetValue);
                arcBottom = ((mTotalHeight / 2) - (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else {
                // Tall area, full or custom sweep: a square of side W centred vertically and inset
                // by half the stroke. With W=400, H=600, rim 10 and no insets, the oval is 5, 105,
                // 395, 495.
                offsetValue = (mTotalWidth / 2) - ((mTotalWidth / 2) * offset);
                radiusFactorValue = (mTotalWidth / 2) - ((mTotalWidth / 2) * radiusFactor);
                // Half the stroke width is taken off each side so the stroke's outer edge stays
                // inside the square instead of being cut at the border.
                double arcLeft = radiusFactorValue + (rimWidth / 2) + (offsetValue);
                double arcTop = ((mTotalHeight - mTotalWidth) / 2) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                double arcRight = (mTotalWidth) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                double arcBottom = ((mTotalHeight + mTotalWidth) / 2) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            }
        }
       else {
            if (gauge.gaugeType == GaugeType.North) {
                // Wide or square area, upper half: radius min(H, W/2), oval centred at the bottom
                // edge. With W=600, H=300 and rim 10 the oval is 5, 5, 595, 595, so the upper half
                // fills the view.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth / 2);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = (mTotalWidth / 2) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = (mTotalHeight / 2) + (mTotalHeight / 2) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth / 2) + arcRadius - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) + (mTotalHeight / 2)) + arcRadius - (rimWidth / 2) - radiusFactorValue - offsetValue;
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.West) {
                // Wide area, left half: radius min(H/2, W), centre shifted half a radius right of
                // the middle so the drawn half sits centred across the width.
                double arcRadius = Math.min(mTotalHeight / 2, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) + (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2) - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) + (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.East) {
                // Wide area, right half: mirror of the left half, with the centre shifted half a
                // radius left of the middle.
                double arcRadius = Math.min(mTotalHeight / 2, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) - (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2) - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) - (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.South) {
                // Wide area, lower half: radius min(H, W/2), oval centred horizontally and near
                // the top edge so its lower half hangs down into the view.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth / 2);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                // Here half the stroke is subtracted from the top rather than added, which puts
                // the oval's centre half a stroke above the top edge.
                arcTop = (-(arcRadius + (rimWidth / 2))) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = arcRadius - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                // Wide area, top-right quarter: radius min(H, W), centre at the bottom edge and
                // half a radius left of the middle, so the quarter spans the middle of the width.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) - (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = (mTotalHeight - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) - (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = (mTotalHeight + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                // Wide area, top-left quarter: as the top-right quarter, with the centre half a
                // radius right of the middle.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) + (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = (mTotalHeight - arcRadius) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) + (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = (mTotalHeight + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                // Wide area, bottom-right quarter: centre near the top edge and half a radius left
                // of the middle.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) - (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = (-(arcRadius + (rimWidth / 2))) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) - (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = arcRadius - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                // Wide area, bottom-left quarter: centre near the top edge and half a radius right
                // of the middle.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);
                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (arcRadius * radiusFactor);
                arcLeft = ((mTotalWidth / 2) + (arcRadius / 2)) - arcRadius + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                arcTop = (-(arcRadius + (rimWidth / 2))) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2) + (arcRadius / 2) + arcRadius) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                arcBottom = arcRadius - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            } else {
                // Wide or square area, full or custom sweep: a square of side H centred
                // horizontally. With W=600, H=400 and rim 10 the oval is 105, 5, 495, 395.
                offsetValue = (mTotalHeight / 2) - ((mTotalHeight / 2) * offset);
                radiusFactorValue = (mTotalHeight / 2) - ((mTotalHeight / 2) * radiusFactor);
                double arcLeft = ((mTotalWidth - mTotalHeight) / 2) + (rimWidth / 2) + (radiusFactorValue) + (offsetValue);
                double arcTop = radiusFactorValue + (rimWidth / 2) + (offsetValue);
                double arcRight = ((mTotalWidth + mTotalHeight) / 2) - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                double arcBottom = mTotalHeight - (rimWidth / 2) - (radiusFactorValue) - (offsetValue);
                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);
            }
        }
        // With useCenter false only the curved edge is drawn, so there are no wedge lines to the
        // centre; the paint's style and width decide how the arc looks.
        canvas.drawArc(rectF, (float) startArc, (float) endArc, false, paint);

    }

    /**
     * This method is used to define the startAngle
     * and sweepAngle position of the scale line with GaugeType.
     */
    public void setScaleAngle() {
        // Angles are never reset, so a gauge type not listed here keeps whatever angles the
        // previous call left.
        if (gauge != null) {
            // East is the right half, from 270 through 0 to 90. West, North and South are the
            // left, upper and lower halves. The four corner types sweep 90 degrees over their
            // quarter, for example NorthEast from 270 to 360.
            if (gauge.gaugeType == GaugeType.East) {
                this.internalStartAngle = 270;
                this.internalSweepAngle = 180;
            } else if (gauge.gaugeType == GaugeType.West) {
                this.internalStartAngle = 90;
                this.internalSweepAngle = 180;
            } else if (gauge.gaugeType == GaugeType.North) {
                this.internalStartAngle = 180;
                this.internalSweepAngle = 180;
            } else if (gauge.gaugeType == GaugeType.South) {
                this.internalStartAngle = 0;
                this.internalSweepAngle = 180;
            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                this.internalStartAngle = 270;
                this.internalSweepAngle = 90;
            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                this.internalStartAngle = 0;
                this.internalSweepAngle = 90;
            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                this.internalStartAngle = 180;
                this.internalSweepAngle = 90;
            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                this.internalStartAngle = 90;
                this.internalSweepAngle = 90;
            } else if (gauge.gaugeType == GaugeType.Default) {
                // Only the Default type takes its angles from the scale's own startAngle and
                // sweepAngle, so values like 135 and 270 give a gauge that is open at the bottom.
                this.internalStartAngle = circularScale.startAngle;
                this.internalSweepAngle = circularScale.sweepAngle;
            }
        }
    }

    /**
     * This method is used to get the range angle for each value.
     * @param value The each value is passed in the scale to find the angle position.
     * @param circularScale This scale property is used to get the start and end value of the scale.
     *
     * @return Get the angle.
     */
    private double getRangeAngle(double value, CircularScale circularScale) {
        // Values are clamped to the scale's span, so a range that runs past either end is cut off
        // at that end.
        if (value < circularScale.startValue) {
            value = circularScale.startValue;
        }
        if (value > circularScale.endValue) {
            value = circularScale.endValue;
        }
        double anglePartition;
        // Degrees per unit of value. A 180 degree sweep over values 0 to 100 gives 1.8.
        anglePartition = internalSweepAngle / (circularScale.endValue - circularScale.startValue);
        // The angle is measured from value zero, not from the scale start, so callers subtract the
        // start value's angle. For example, value 50 on a 0 to 100 half-circle scale returns 90.
        return (anglePartition * (value));
    }
}
