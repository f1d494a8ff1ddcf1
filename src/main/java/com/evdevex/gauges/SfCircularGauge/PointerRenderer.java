/*
 * A custom View draws one pointer of a circular gauge on every draw pass: a stroked arc for a
 * RangePointer, or a needle and a round knob for a NeedlePointer. onDraw clips the canvas to the
 * gauge's available area plus its padding and calls init. init builds a fresh Paint and
 * ScaleRenderer, reads the available size and dispatches on the pointer's class to drawArc or
 * drawNeedlePointer. Each of those first chooses its geometry by comparing height with width and
 * then by the gauge's gaugeType. Each maps scale values to angles through getPointerAngle and
 * getRangeAngle, reports the start and value positions to the pointer's listener, and then draws.
 * The many double fields hold the geometry of the last pass and are overwritten on each redraw.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.East;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.North;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.NorthEast;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.NorthWest;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.South;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.SouthEast;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.SouthWest;
import static com.evdevex.gauges.SfCircularGauge.enums.GaugeType.West;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * Draws a needle or range pointer of a circular gauge.
 */
class PointerRenderer extends View {

    Context mContext;
    /**
     * Gauge, scale and pointer are set only by the four-argument constructor, and only when
     * non-null; init draws nothing until all three are set.
     */
    SfCircularGauge mGauge;
    CircularScale mCircularScale;
    CircularPointer mCircularPointer;
    /**
     * Replaced by a new instance in every init call. Its start and sweep angles are read by the
     * angle helpers, and drawArc writes its arc bounds and rectF.
     */
    ScaleRenderer scaleRenderer;

    /**
     * Needle angle in radians from getPointerAngle, set by init just before drawNeedlePointer
     * reads it.
     */
    double angleForNeedle;

    /**
     * Copied from the needle pointer in each init and then multiplied by the scale's radius factor
     * in drawNeedlePointer, so the scaling never compounds across redraws.
     */
    double knobRadius;
    /**
     * Half the smaller of the available width and height, set by init for the needle branch.
     */
    double pointerRadius;
    /**
     * Half the pointer width; the needle's base corners are placed twice this far from the start
     * point, which is the full pointer width.
     */
    double pointerWidth;
    /**
     * Base corners of the triangular needle, recomputed by every layout branch of
     * drawNeedlePointer.
     */
    double leftXPoint;
    double leftYPoint;
    double rightXPoint;
    double rightYPoint;
    /**
     * Tip of the needle; stopX and stopY are always set equal to it.
     */
    double pointerEndX;
    double pointerEndY;
    /**
     * Start and stop of the Bar needle line; the start is also the apex from which the triangle's
     * corners are offset.
     */
    double startX;
    double startY;
    double stopX;
    double stopY;
    /**
     * Half the available height as passed to drawNeedlePointer; comparing it with half the width
     * picks the tall or the wide layout.
     */
    double centreY;
    /**
     * Available height and width of the gauge, read fresh from the gauge in every init.
     */
    double scaleHeight;
    double scaleWidth;
    /**
     * Canvas positions of the range start and of the pointer value, built on each draw and handed
     * to the listener.
     */
    PointF rangeStartPosition;
    PointF pointerValuePosition;

    /**
     * Half the smaller available side, used only to place the knob.
     */
    double gaugeRadius;

    /**
     * Created anew in each init, so colour, style and stroke width never carry over between
     * passes.
     */
    Paint paint;
    /**
     * The needle's length factor, clamped so that it is never negative.
     */
    double needleLengthFactor;

    /**
     * Pointer renderer constructor
     *
     * @param context         of view
     * @param gauge           of pointer view
     * @param circularScale   of pointer view
     * @param circularPointer of pointer view
     */
    PointerRenderer(Context context, SfCircularGauge gauge, CircularScale circularScale, CircularPointer circularPointer) {
        // Delegates with a null AttributeSet. setWillNotDraw(false) lets Android call onDraw on
        // this View.
        this(context, null);
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        mContext = context;
        if (gauge != null)
            mGauge = gauge;
        if (circularScale != null)
            mCircularScale = circularScale;
        if (circularPointer != null) {
            mCircularPointer = circularPointer;
            // The drawn value starts as the pointer's value narrowed to float; setValue and init
            // can change it later.
            value = (float) mCircularPointer.value;
            // A needle pointer copies its knobRadius into the gauge's mKnobDiameter. This line
            // needs mGauge to be set, so a null gauge with a needle pointer throws
            // NullPointerException.
            if (circularPointer instanceof NeedlePointer)
                mGauge.mKnobDiameter = ((NeedlePointer) circularPointer).knobRadius;
        }
    }

    /**
     * Pointer renderer constructor
     *
     * @param context of view
     * @param attrs   of pointer view
     */
    PointerRenderer(Context context, AttributeSet attrs) {
        // Also used by the four-argument constructor. A View built only this way has no gauge,
        // scale or pointer, so init draws nothing.
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Replaced by the real canvas at the start of each onDraw.
     */
    Canvas gaugeCanvas = new Canvas();
    /**
     * Copied from the scale only in the range branch of init, for drawArc to read.
     */
    double radiusFactor;
    /**
     * Pixel insets that drawArc computes as radius minus radius times factor. A factor of 1 gives
     * 0, and a factor of 0.8 on a radius of 200 gives 40.
     */
    double offsetValue;
    double radiusFactorValue;
    boolean mEnableAnimation = true;

    boolean ismEnableAnimation() {
        return mEnableAnimation;
    }

    void setmEnableAnimation(boolean mEnableAnimation) {
        this.mEnableAnimation = mEnableAnimation;
    }

    /**
     * The value the pointer is drawn at. init may raise it to a range pointer's rangeStart, and
     * that change stays in this field.
     */
    float value = 0;

    float getValue() {
        return value;
    }

    /**
     * invalidate schedules a new onDraw, which redraws the pointer at this value; getPointerAngle
     * clamps it to the scale only for the drawn angle.
     */
    void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * Draws only when gauge, scale and pointer are all set. A pointer that is neither a
     * RangePointer nor a NeedlePointer gets a Paint and a ScaleRenderer but draws nothing.
     */
    void init(final Canvas canvas) {
        if (mGauge != null && mCircularScale != null && mCircularPointer != null) {
            double offset;
            paint = new Paint();
            paint.setAntiAlias(true);
            // setScaleAngle is called before internalStartAngle and internalSweepAngle are read
            // below and in the angle helpers, which all use this new instance.
            scaleRenderer = new ScaleRenderer(getContext(), mGauge, mCircularScale);
            scaleRenderer.setScaleAngle();
            scaleHeight = mGauge.mAvailableHeight;
            scaleWidth = mGauge.mAvailableWidth;
            if (mCircularPointer instanceof RangePointer) {
                paint.setColor(mCircularPointer.color);
                // A stroke style is required so that drawArc paints a band of the pointer's width
                // instead of a filled wedge.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) mCircularPointer.width);
                // Kept in a field because drawArc reads radiusFactor there, not through a
                // parameter.
                radiusFactor = mCircularScale.radiusFactor;
                offset = ((RangePointer) mCircularPointer).offset;
                // Start angle in degrees: the scale's start angle plus getRangeAngle(rangeStart)
                // minus getRangeAngle(startValue). With a scale of 0 to 100, a start of 135, a
                // sweep of 270 and a rangeStart of 20, this is 135 + 54 - 0 = 189.
                double pointerStartAngle = scaleRenderer.internalStartAngle + getRangeAngle(((RangePointer) mCircularPointer).rangeStart, mCircularScale) - getRangeAngle(mCircularScale.startValue, mCircularScale);
                // Sweep in degrees from rangeStart to value. A value of 60 on that scale gives 162
                // - 54 = 108. Both angles use value and rangeStart as they stand before the two
                // adjustments below, which only change the values passed to drawArc for the
                // listener positions.
                double pointerEndAngle = getRangeAngle(value, mCircularScale) - getRangeAngle(((RangePointer) mCircularPointer).rangeStart, mCircularScale);

                // A value below rangeStart is raised to it, and the field keeps the raised value
                // for later passes.
                if (value < ((RangePointer) mCircularPointer).rangeStart)
                    value = (float) ((RangePointer) mCircularPointer).rangeStart;
                // A rangeStart of exactly 0.0 is replaced by the scale's startValue and written
                // back to the pointer, so later passes see the replacement.
                if (((RangePointer) mCircularPointer).rangeStart == 0.0) {
                    ((RangePointer) mCircularPointer).rangeStart = mCircularScale.startValue;
                }
                // Narrowed to float and widened back, so the listener receives float precision.
                final double startRangeValue = (float) ((RangePointer) mCircularPointer).rangeStart;
                drawArc(canvas, paint, pointerStartAngle, pointerEndAngle, mCircularPointer.width, offset, startRangeValue, value);
            } else if (mCircularPointer instanceof NeedlePointer) {
                // The fill style serves the triangular needle; drawNeedlePath sets it again before
                // drawing.
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                // Stroke width matters only for the Bar needle, which is drawn with drawLine.
                paint.setStrokeWidth((float) mCircularPointer.width);
                needleLengthFactor = ((NeedlePointer) mCircularPointer).lengthFactor;
                // A negative length factor becomes 0, which gives a needle of zero length.
                needleLengthFactor = needleLengthFactor < 0.0 ? 0.0 : needleLengthFactor;
                angleForNeedle = getPointerAngle(value, mCircularScale);
                knobRadius = ((NeedlePointer) mCircularPointer).knobRadius;
                pointerWidth = mCircularPointer.width / 2.0;
                // pointerRadius is the smaller half side. For 400 by 600 it is 200, before the
                // length and radius factors.
                pointerRadius = Math.min(scaleHeight / 2, scaleWidth / 2);
                // The centre of the available area is passed as the start point. A startValue of
                // 0.0 makes the listener's rangeStartPosition the angle of 0 clamped to the scale.
                drawNeedlePointer(canvas, paint, scaleWidth / 2, scaleHeight / 2, pointerRadius, needleLengthFactor, mCircularPointer.color,
                        ((NeedlePointer) mCircularPointer).knobColor, mCircularScale.radiusFactor, (NeedlePointer) mCircularPointer, 0.0, value);
            }
        }
    }

    /**
     * Runs on every redraw. The clip stays active for the whole init call and is undone by the
     * restore that follows.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        gaugeCanvas = canvas;
        // The clip covers the available area and the gauge padding, within the bounds that the
        // parent's clip allows.
        RectF canvasRect = new RectF(-(float) mGauge.getPaddingLeft(), -(float) mGauge.getPaddingTop(),
                (float) mGauge.mAvailableWidth + mGauge.getPaddingRight(), (float) mGauge.mAvailableHeight + mGauge.getPaddingBottom());
        // save and restore bracket the clip so that it does not affect later drawing on the same
        // canvas.
        canvas.save();
        canvas
                .clipRect(canvasRect);
        init(gaugeCanvas);
        canvas.restore();
    }

    /**
     * pointerStartX and pointerStartY are the centre of the available area. Each layout branch
     * shifts this point to where that gaugeType puts the scale centre, sets the tip and base
     * corners, and then the listener is called, the needle drawn and the knob drawn on top.
     */
    void drawNeedlePointer(final Canvas canvas, Paint paint, final double pointerStartX, double pointerStartY, double pointerRadius, double lengthFactor, int needleColor, int knobColor,
                           double radiusFactor, NeedlePointer pointerType, double startValue, double endValue) {
        centreY = pointerStartY;
        double rangeStartAngle;
        paint.setColor(needleColor);
        // Both factors shrink the half side. For example, 200 × 0.8 × 0.9 gives a needle of 144
        // pixels.
        pointerRadius *= lengthFactor;
        pointerRadius *= radiusFactor;
        // This test is true when the available height exceeds the width, because centreY is half
        // the height. A square gauge takes the else branch. Each branch then moves the needle's
        // start point to where that gaugeType places the scale centre.
        if (centreY > scaleWidth / 2) {
            // A tall North gauge moves the start down by a quarter of the width, because
            // pointerStartX is half the width. For 400 by 600 the start is (200, 400).
            if (mGauge.gaugeType == North) {

                pointerEndX = pointerStartX + pointerRadius * cos(angleForNeedle);
                pointerEndY = pointerStartY + (pointerStartX / 2) + pointerRadius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY + (pointerStartX / 2);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                // Each base corner is offset by twice pointerWidth along cos and sin of
                // angleForNeedle with 90 subtracted or added as it stands. The branches differ
                // only in whether the offset is added or subtracted.
                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == West) {
                // West uses its own length, the smaller of half the height and the full width,
                // scaled by both factors. For 400 by 600 the length is 300 before the factors, and
                // the start moves right by a quarter of the height to x = 350.
                double radius = Math.min(scaleHeight / 2, scaleWidth);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX + (centreY / 2) + radius * cos(angleForNeedle);
                pointerEndY = centreY + radius * sin(angleForNeedle);
                this.startX = pointerStartX + (centreY / 2);
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == East) {
                // East mirrors West. The start moves left by a quarter of the height, so for 400
                // by 600 it is (50, 300).
                double radius = Math.min(scaleHeight / 2, scaleWidth);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX - (centreY / 2) + radius * cos(angleForNeedle);
                pointerEndY = pointerStartY + radius * sin(angleForNeedle);
                this.startX = pointerStartX - (centreY / 2);
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                // -(-startX + d) equals startX - d, so these corners use the same arithmetic as
                // the West branch.
                leftXPoint = -(-this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = -(-this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == South) {
                // A tall South gauge moves the start up by a quarter of the width. For 400 by 600
                // it is (200, 200).
                pointerEndX = pointerStartX + pointerRadius * cos(angleForNeedle);
                pointerEndY = pointerStartY - (pointerStartX / 2) + pointerRadius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY - (pointerStartX / 2);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == NorthEast) {
                // The start is (pointerStartX - width/2, pointerStartY + width/2), which is x = 0.
                // The needle is twice pointerRadius long. For 400 by 600 the start is (0, 500).
                pointerEndX = (pointerStartX - this.scaleWidth / 2) + (2) * pointerRadius * cos(angleForNeedle);
                pointerEndY = (pointerStartY + (this.scaleWidth / 2)) + (2) * pointerRadius * sin(angleForNeedle);
                this.startX = (pointerStartX - this.scaleWidth / 2);
                this.startY = pointerStartY + (this.scaleWidth / 2);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                // Here the whole X expression is negated. With startX at 0 this leaves the offset
                // itself.
                leftXPoint = -(this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = -(this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == NorthWest) {
                // The start is the right edge, x = width. For 400 by 600 it is (400, 500).
                pointerEndX = (pointerStartX + this.scaleWidth / 2) + (2) * pointerRadius * cos(angleForNeedle);
                pointerEndY = (pointerStartY + (this.scaleWidth / 2)) + (2) * pointerRadius * sin(angleForNeedle);
                this.startX = (pointerStartX + this.scaleWidth / 2);
                this.startY = (pointerStartY + this.scaleWidth / 2);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == SouthEast) {
                // The start is (0, height/2 - width/2), which is (0, 100) for 400 by 600.
                pointerEndX = (pointerStartX - this.scaleWidth / 2) + (2) * pointerRadius * cos(angleForNeedle);
                pointerEndY = (pointerStartY - (this.scaleWidth / 2)) + (2) * pointerRadius * sin(angleForNeedle);
                this.startX = (pointerStartX - this.scaleWidth / 2);
                this.startY = (pointerStartY - this.scaleWidth / 2);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = -(this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = -(this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == SouthWest) {
                // The start is (width, height/2 - width/2), which is (400, 100) for 400 by 600.
                pointerEndX = (pointerStartX + this.scaleWidth / 2) + (2) * pointerRadius * cos(angleForNeedle);
                pointerEndY = (pointerStartY - (this.scaleWidth / 2)) + (2) * pointerRadius * sin(angleForNeedle);
                this.startX = (pointerStartX + this.scaleWidth / 2);
                this.startY = (pointerStartY - (this.scaleWidth / 2));
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else {
                // Any other gaugeType starts the needle at the centre of the available area.
                pointerEndX = pointerStartX + pointerRadius * cos(angleForNeedle);
                pointerEndY = pointerStartY + pointerRadius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            }
        } else {
            if (mGauge.gaugeType == North) {
                // In the wide or square layout, North uses the smaller of the full height and half
                // the width. The start is the bottom edge, because pointerStartY doubled is the
                // height. For 600 by 300 both give 300, and the start is (300, 300).
                double radius = Math.min(scaleHeight, scaleWidth / 2);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX + radius * cos(angleForNeedle);
                pointerEndY = pointerStartY + pointerStartY + radius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY + pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            }
            else if (mGauge.gaugeType == West) {
                // The same formulas as the tall West branch. For 600 by 300 the length is 150
                // before the factors, and the start is (375, 150).
                double radius = Math.min(scaleHeight / 2, scaleWidth);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX + (centreY / 2) + radius * cos(angleForNeedle);
                pointerEndY = centreY + radius * sin(angleForNeedle);
                this.startX = pointerStartX + (centreY / 2);
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));

            } else if (mGauge.gaugeType == East) {
                // For 600 by 300 the start moves left to (225, 150).
                double radius = Math.min(scaleHeight / 2, scaleWidth);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX - (centreY / 2) + radius * cos(angleForNeedle);
                pointerEndY = pointerStartY + radius * sin(angleForNeedle);
                this.startX = pointerStartX - (centreY / 2);
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = -(-this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = -(-this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));

            } else if (mGauge.gaugeType == South) {
                // South starts at the top edge, because pointerStartY minus itself is 0. For 600
                // by 300 the start is (300, 0).
                double radius = Math.min(scaleHeight, scaleWidth / 2);
                radius *= lengthFactor;
                radius *= mCircularScale.radiusFactor;
                pointerEndX = pointerStartX + radius * cos(angleForNeedle);
                pointerEndY = pointerStartY - pointerStartY + radius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY - pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));

            } else if (mGauge.gaugeType == NorthEast) {
                // The start moves by half the height in each direction, to (width/2 - height/2,
                // height). For 600 by 300 that is (150, 300), and the needle is twice
                // pointerRadius long.
                pointerEndX = (pointerStartX - centreY) + pointerRadius * (2) * cos(angleForNeedle);
                pointerEndY = (pointerStartY + centreY) + pointerRadius * (2) * sin(angleForNeedle);
                this.startX = (pointerStartX - centreY);
                this.startY = pointerStartY + centreY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == NorthWest) {
                // For 600 by 300 the start is (450, 300).
                pointerEndX = (pointerStartX + centreY) + pointerRadius * (2) * cos(angleForNeedle);
                pointerEndY = (pointerStartY + centreY) + pointerRadius * (2) * sin(angleForNeedle);
                this.startX = (pointerStartX + centreY);
                this.startY = (pointerStartY + centreY);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == SouthEast) {
                // For 600 by 300 the start is (150, 0).
                pointerEndX = (pointerStartX - centreY) + pointerRadius * (2) * cos(angleForNeedle);
                pointerEndY = (pointerStartY - centreY) + pointerRadius * (2) * sin(angleForNeedle);
                this.startX = (pointerStartX - centreY);
                this.startY = (pointerStartY - centreY);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else if (mGauge.gaugeType == SouthWest) {
                // For 600 by 300 the start is (450, 0).
                pointerEndX = (pointerStartX + centreY) + pointerRadius * (2) * cos(angleForNeedle);
                pointerEndY = (pointerStartY - centreY) + pointerRadius * (2) * sin(angleForNeedle);
                this.startX = (pointerStartX + centreY);
                this.startY = (pointerStartY - centreY);
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;

                leftXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX + (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY + (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            } else {
                pointerEndX = pointerStartX + pointerRadius * cos(angleForNeedle);
                pointerEndY = pointerStartY + pointerRadius * sin(angleForNeedle);
                this.startX = pointerStartX;
                this.startY = pointerStartY;
                this.stopX = this.pointerEndX;
                this.stopY = this.pointerEndY;


                leftXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle - 90));
                leftYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle - 90));

                rightXPoint = (this.startX - (pointerWidth + pointerWidth) * cos(angleForNeedle + 90));
                rightYPoint = (this.startY - (pointerWidth + pointerWidth) * sin(angleForNeedle + 90));
            }
        }

        // Positions are read from the rectF of the ScaleRenderer built in init, because this path
        // never sets rectF itself. The one local holds the start angle first and then the value
        // angle.
        rangeStartAngle = getPointerAngle(startValue, mCircularScale);
        rangeStartPosition = new PointF(getPointerPosition(scaleRenderer.rectF, rangeStartAngle).x,
                getPointerPosition(scaleRenderer.rectF, rangeStartAngle).y);
        rangeStartAngle = getPointerAngle(endValue, mCircularScale);
        pointerValuePosition = new PointF(getPointerPosition(scaleRenderer.rectF, rangeStartAngle).x,
                getPointerPosition(scaleRenderer.rectF, rangeStartAngle).y);
        // pointerValue is the unclamped field value, while both positions come from angles clamped
        // to the scale.
        PointerPosition pointerPosition = new PointerPosition();
        pointerPosition.pointerValuePosition = pointerValuePosition;
        pointerPosition.rangeStartPosition = rangeStartPosition;
        pointerPosition.rangeStartValue = (float) startValue;
        pointerPosition.pointerValue = value;
        // Each pointer has its own listener. It is called from onDraw, so it fires on every
        // redraw, even when the value has not changed.
        if (mCircularPointer.pointerPositionChangedListener != null)
            mCircularPointer.pointerPositionChangedListener.onPointerPositionChanged(this, pointerPosition);
        // A Bar is a stroked line from start to tip. Every other needle type is a filled triangle
        // from the left corner to the tip to the right corner.
        if (pointerType.type == NeedleType.Bar) {
            canvas.drawLine((float) this.startX, (float) this.startY, (float) this.stopX,
                    (float) this.stopY, paint);
        } else {
            drawNeedlePath(canvas, paint, leftXPoint, leftYPoint, pointerEndX, pointerEndY, rightXPoint, rightYPoint);
        }

        // The knob is drawn after the needle so that it covers the needle's base.
        paint.setColor(knobColor);
        gaugeRadius = Math.min(scaleHeight / 2, scaleWidth / 2);

        // knobRadius was reset from the pointer in init, so this multiplication applies once per
        // pass.
        knobRadius *= mCircularScale.radiusFactor;
        // The knob centre follows each layout's needle start. Tall North: half the height plus a
        // quarter of the width, which equals startY because gaugeRadius is then half the width.
        if (mGauge.gaugeType == North) {
            if (centreY > scaleWidth / 2)
                canvas.drawCircle((float) pointerStartX, (float) (pointerStartY + gaugeRadius / 2), (float) knobRadius, paint);
            else
                canvas.drawCircle((float) pointerStartX, (float) (pointerStartY + gaugeRadius), (float) knobRadius, paint);
        } else if (mGauge.gaugeType == West) {
            // West puts the knob half of min(height/2, width) to the right. This equals the needle
            // start whenever half the height is no larger than the width.
            double radius = Math.min(scaleHeight / 2, scaleWidth);
            canvas.drawCircle((float) (pointerStartX + (radius / 2)), (float) pointerStartY, (float) knobRadius, paint);
        } else if (mGauge.gaugeType == East) {
            double radius = Math.min(scaleHeight / 2, scaleWidth);
            canvas.drawCircle((float) (pointerStartX - (radius / 2)), (float) pointerStartY, (float) knobRadius, paint);
        } else if (mGauge.gaugeType == South) {
            if (centreY > scaleWidth / 2)
                canvas.drawCircle((float) pointerStartX, (float) (pointerStartY - gaugeRadius / 2), (float) knobRadius, paint);
            else
                canvas.drawCircle((float) pointerStartX, (float) (pointerStartY - gaugeRadius), (float) knobRadius, paint);
        } else if (mGauge.gaugeType == NorthEast) {
            // For corner types the knob moves a full gaugeRadius on each axis. For 400 by 600 that
            // is (0, 500), and for 600 by 300 it is (150, 300), matching the needle start in both.
            canvas.drawCircle((float) (pointerStartX - gaugeRadius), (float) (pointerStartY + gaugeRadius), (float) knobRadius, paint);
        } else if (mGauge.gaugeType == NorthWest) {
            canvas.drawCircle((float) (pointerStartX + gaugeRadius), (float) (pointerStartY + gaugeRadius), (float) knobRadius, paint);
        } else if (mGauge.gaugeType == SouthEast) {
            canvas.drawCircle((float) (pointerStartX - gaugeRadius), (float) (pointerStartY - gaugeRadius), (float) knobRadius, paint);
        } else if (mGauge.gaugeType == SouthWest) {
            canvas.drawCircle((float) (pointerStartX + gaugeRadius), (float) (pointerStartY - gaugeRadius), (float) knobRadius, paint);
        } else
            canvas.drawCircle((float) pointerStartX, (float) pointerStartY, (float) knobRadius, paint);
    }

    /**
     * Computes, per layout, an oval inset by half the stroke, by offsetValue and by
     * radiusFactorValue, and stores it in scaleRenderer. It then reports the rangeStart and
     * rangeEnd positions on that oval and strokes the arc. startAngle and sweepAngle are in
     * degrees, while rangeStart and rangeEnd are scale values used only for the listener.
     */
    void drawArc(final Canvas canvas, Paint paint, double startAngle, double sweepAngle, double strokeWidth, double offset,
                 double rangeStart, double rangeEnd) {
        final double scaleRadius;
        // Halving both sides does not change the comparison, so this is simply height > width. A
        // square takes the else branch.
        if (scaleHeight / 2 > scaleWidth / 2) {
            if (mGauge.gaugeType == North) {
                // Tall North: for 400 by 600, a stroke of 20 and factors of 1, the radius is 200
                // and the oval is (10, 210, 390, 590). Its centre, (200, 400), matches the needle
                // start.
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth / 2);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = scaleHeight / 2 + ((scaleWidth / 2) / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleHeight / 2 + ((scaleWidth / 2) / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == West) {
                // horizontalShift moves the oval left by half the difference between the width and
                // the radius. For 400 by 600 with a stroke of 20, the radius is 300, the shift is
                // 50 and the oval is (60, 10, 640, 590), centred at x = 350.
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth);
                double horizontalShift = (scaleWidth - scaleRadius) / 2;
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = scaleWidth - (scaleHeight / 2) + (strokeWidth / 2) - horizontalShift + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - (scaleHeight / 2) + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth + (scaleHeight / 2) - (strokeWidth / 2) - horizontalShift - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + (scaleHeight / 2) - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == East) {
                // For 400 by 600 with a stroke of 20, the oval is (-240, 10, 340, 590), centred at
                // x = 50, which puts most of the circle off the left edge.
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth);
                double horizontalShift = (scaleWidth - scaleRadius) / 2;
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = -(scaleRadius - (strokeWidth / 2)) + horizontalShift + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = horizontalShift + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == South) {
                // For 400 by 600 with a stroke of 20, the oval is (10, 10, 390, 390), centred at
                // (200, 200).
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth / 2);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) + (strokeWidth / 2) - scaleRadius + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - (scaleRadius / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) - (scaleRadius / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == NorthEast) {
                // NorthEast uses the full width as its radius. y is the oval bottom before adding
                // twice the width. For 400 by 600 with a stroke of 20, y is 90 and the oval is
                // (-390, 110, 390, 890), centred at (0, 500).
                double y = (scaleHeight / 2) - (scaleWidth / 2) - (strokeWidth / 2);
                offsetValue = scaleWidth - (scaleWidth * offset);
                radiusFactorValue = scaleWidth - (scaleWidth * radiusFactor);
                scaleRenderer.arcLeft = -(scaleWidth - (strokeWidth / 2)) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = ((scaleHeight - scaleWidth) / 2) + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = y + (2 * scaleWidth) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == NorthWest) {
                // For 400 by 600 with a stroke of 20, the oval is (10, 110, 790, 890), centred at
                // (400, 500).
                double y = ((scaleHeight - scaleWidth) / 2) - (strokeWidth / 2);
                offsetValue = scaleWidth - (scaleWidth * offset);
                radiusFactorValue = scaleWidth - (scaleWidth * radiusFactor);
                scaleRenderer.arcLeft = (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = ((scaleHeight - scaleWidth) / 2) + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (2 * scaleWidth) - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = y + (2 * scaleWidth) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == SouthEast) {
                // The radius is the smaller side, which is the width here. For 400 by 600 with a
                // stroke of 20, the oval is (-390, -290, 390, 490), centred at (0, 100).
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = -(scaleRadius - (strokeWidth / 2)) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - ((scaleRadius) / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) - ((scaleRadius) / 2) + (scaleRadius) - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == SouthWest) {
                // For 400 by 600 with a stroke of 20, the oval is (10, -290, 790, 490), centred at
                // (400, 100).
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = scaleWidth - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - (scaleRadius / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) - (scaleRadius / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else {
                // For the full circle, the oval is a square with sides equal to the width, centred
                // vertically, and inset by the radius factor, offset and half the stroke. Example:
                // width 400, height 600, factors 1 and a stroke of 20 give (10, 110, 390, 490).
                offsetValue = (scaleWidth / 2) - ((scaleWidth / 2) * offset);
                // For the full circle, the oval is a square with sides equal to the width, centred
                // vertically and inset by the radius factor, the offset and half the stroke. For
                // example, width 400, height 600, factors of 1 and a stroke of 20 give (10, 110,
                // 390, 490).
                radiusFactorValue = (scaleWidth / 2) - ((scaleWidth / 2) * radiusFactor);
                scaleRenderer.rectF = new RectF((float) (offsetValue + (strokeWidth / 2) + radiusFactorValue), (float) ((((scaleHeight - scaleWidth) / 2) + (strokeWidth / 2) + radiusFactorValue + offsetValue)),
                        (float) (scaleWidth - (strokeWidth / 2) - radiusFactorValue - offsetValue), (float) (((scaleHeight + scaleWidth) / 2) - (strokeWidth / 2) - radiusFactorValue - offsetValue));
            }
        } else {
            if (mGauge.gaugeType == North) {
                // Wide North: for 600 by 300 with a stroke of 20, the radius is 300 and the oval
                // is (10, 10, 590, 590), centred at (300, 300) on the bottom edge.
                scaleRadius = Math.min(scaleHeight, scaleWidth / 2);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = scaleWidth / 2 - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) + (scaleHeight / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2 + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + (scaleHeight / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == West) {
                // For 600 by 300 with a stroke of 20, the radius is 150 and the oval is (235, 10,
                // 515, 290), centred at x = 375.
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) + ((scaleRadius) / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) + ((scaleRadius) / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == East) {
                // For 600 by 300 with a stroke of 20, the oval is centred at x = 225, a quarter
                // radius left of the middle.
                scaleRadius = Math.min(scaleHeight / 2, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) - (scaleRadius / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) - (scaleRadius / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == South) {
                //noinspection SuspiciousNameCombination
                scaleRadius = Math.min(scaleHeight, scaleWidth / 2);
                // The top and bottom are -(radius + stroke/2) and radius - stroke/2. For a radius
                // of 300 and a stroke of 20 that gives -310 and 290.
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = -(scaleRadius + (strokeWidth / 2)) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == NorthEast) {
                // For 600 by 300 with a stroke of 20, the radius is 300 and the oval is (-140, 10,
                // 440, 590), centred at (150, 300).
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) - ((scaleRadius) / 2) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = scaleHeight - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) - ((scaleRadius) / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleHeight + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == NorthWest) {
                // For 600 by 300 with a stroke of 20, the oval is (160, 10, 740, 590), centred at
                // (450, 300).
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) + (((scaleRadius) / 2)) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = scaleHeight - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) + ((scaleRadius) / 2) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleHeight + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == SouthEast) {
                // The same horizontal placement as NorthEast, with the vertical bounds of the wide
                // South branch.
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) - (((scaleRadius) / 2)) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = -(scaleRadius + (strokeWidth / 2)) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) - (((scaleRadius) / 2)) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else if (mGauge.gaugeType == SouthWest) {
                // The same horizontal placement as NorthWest, with the vertical bounds of the wide
                // South branch.
                scaleRadius = Math.min(scaleHeight, scaleWidth);
                offsetValue = scaleRadius - (scaleRadius * offset);
                radiusFactorValue = scaleRadius - (scaleRadius * radiusFactor);
                scaleRenderer.arcLeft = (scaleWidth / 2) + (((scaleRadius) / 2)) - scaleRadius + (strokeWidth / 2) + radiusFactorValue + offsetValue;
                scaleRenderer.arcTop = -(scaleRadius + (strokeWidth / 2)) + radiusFactorValue + offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) + (((scaleRadius) / 2)) + scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.arcBottom = scaleRadius - (strokeWidth / 2) - radiusFactorValue - offsetValue;
                scaleRenderer.rectF = new RectF((float) scaleRenderer.arcLeft, (float) scaleRenderer.arcTop, (float) scaleRenderer.arcRight, (float) scaleRenderer.arcBottom);
            } else {
                // A square with sides equal to the height, centred horizontally. For 600 by 300,
                // factors of 1 and a stroke of 20, it is (160, 10, 440, 290).
                offsetValue = (scaleHeight / 2) - ((scaleHeight / 2) * offset);
                radiusFactorValue = (scaleHeight / 2) - ((scaleHeight / 2) * radiusFactor);
                scaleRenderer.rectF = new RectF((float) (((scaleWidth - scaleHeight) / 2) + (strokeWidth / 2) + radiusFactorValue + offsetValue), (float) ((strokeWidth / 2) + radiusFactorValue + offsetValue),
                        (float) (((scaleWidth + scaleHeight) / 2) - (strokeWidth / 2) - radiusFactorValue - offsetValue), (float) (scaleHeight - (strokeWidth / 2) - radiusFactorValue - offsetValue));
            }
        }
        // Positions use the oval just built and radian angles from getPointerAngle. The one local
        // holds the rangeStart angle first and then the rangeEnd angle.
        double rangeStartAngle = getPointerAngle(rangeStart, mCircularScale);
        rangeStartPosition = new PointF(getPointerPosition(scaleRenderer.rectF, rangeStartAngle).x,
                getPointerPosition(scaleRenderer.rectF, rangeStartAngle).y);
        rangeStartAngle = getPointerAngle(rangeEnd, mCircularScale);
        pointerValuePosition = new PointF(getPointerPosition(scaleRenderer.rectF, rangeStartAngle).x,
                getPointerPosition(scaleRenderer.rectF, rangeStartAngle).y);
        PointerPosition pointerPosition = new PointerPosition();
        pointerPosition.pointerValuePosition = pointerValuePosition;
        pointerPosition.rangeStartPosition = rangeStartPosition;
        pointerPosition.rangeStartValue = (float) rangeStart;
        pointerPosition.pointerValue = (float) rangeEnd;
        if (mCircularPointer.pointerPositionChangedListener != null)
            mCircularPointer.pointerPositionChangedListener.onPointerPositionChanged(this, pointerPosition);
        // useCenter is false, so only the curve is stroked with the stroke paint set up in init,
        // with no lines to the centre.
        canvas.drawArc(scaleRenderer.rectF, (float) startAngle, (float) sweepAngle, false, paint);
    }

    /**
     * Clamps the value into the scale range and returns radians: the scale's start angle plus
     * (value - startValue) × sweep / (endValue - startValue). With a scale of 0 to 100, a start of
     * 135, a sweep of 270 and a value of 50, this is 270 degrees, about 4.712. If endValue equals
     * startValue, the double division yields NaN rather than throwing.
     */
    private double getPointerAngle(double pointervalue, CircularScale circularscale) {
        double pointerAngle = 0;
        double anglePartition;
        double anglePosition;
        double startAngle;
        if (pointervalue > circularscale.endValue) {
            pointervalue = circularscale.endValue;
        }

        startAngle = scaleRenderer.internalStartAngle * (Math.PI / 180);

        if (pointervalue < circularscale.startValue) {
            pointervalue = circularscale.startValue;

        }
        anglePartition = (scaleRenderer.internalSweepAngle) / (circularscale.endValue - circularscale.startValue);
        anglePosition = (pointervalue - circularscale.startValue) * anglePartition * (Math.PI / 180);
        pointerAngle = startAngle + anglePosition;
        return pointerAngle;
    }

    /**
     * The radius is half the rect height, centred on the rect's centre. For (10, 210, 390, 590) at
     * angle 0 the point is (390, 400), and at π/2 it is (200, 590). Y grows downward, so
     * increasing angles move clockwise on screen.
     */
    private PointF getPointerPosition(RectF rectf, double pointerAngle) {
        PointF point = new PointF();
        float radius = (rectf.bottom - rectf.top) / 2;
        float centreXForArc = rectf.left + ((rectf.right - rectf.left) / 2);
        float centreYForArc = rectf.top + ((rectf.bottom - rectf.top) / 2);
        point.x = (float) (centreXForArc + (radius * cos(pointerAngle)));
        point.y = (float) (centreYForArc + (radius * sin(pointerAngle)));
        return point;
    }

    /**
     * Returns degrees equal to the clamped value × sweep / (endValue - startValue), measured from
     * zero rather than from startValue. init subtracts the startValue term to get an offset. For a
     * scale of 20 to 120 with a sweep of 300, a value of 50 gives 150 - 60 = 90.
     */
    private double getRangeAngle(double pointervalue, CircularScale circularScale) {
        double anglePosition;
        double pointerPartition;
        if (pointervalue < circularScale.startValue) {
            pointervalue = circularScale.startValue;
        }
        if (pointervalue > circularScale.endValue) {
            pointervalue = circularScale.endValue;
        }
        pointerPartition = (scaleRenderer.internalSweepAngle) / (circularScale.endValue - circularScale.startValue);
        anglePosition = (pointervalue) * pointerPartition;
        return anglePosition;
    }

    /**
     * The path runs from the left corner to the tip to the right corner, and close joins it back
     * to the left corner. The style is set to fill here, so the triangle is filled whatever style
     * the paint had.
     */
    private void drawNeedlePath(final Canvas canvas, Paint paint, double leftX, double leftY, double endX, double endY, double rightX, double rightY) {
        Path path = new Path();
        path.moveTo((float) leftX, (float) leftY);
        path.lineTo((float) endX, (float) endY);
        path.lineTo((float) rightX, (float) rightY);
        paint.setStyle(Paint.Style.FILL);
        path.close();
        canvas.drawPath(path, paint);
    }
}
