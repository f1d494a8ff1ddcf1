/*
 * Draws one linear-gauge pointer onto a canvas: a triangular marker for a SymbolPointer or a
 * filled bar for a BarPointer, laid out horizontally or vertically according to the gauge's
 * orientation. The constructor links the view to its gauge, scale and pointer. Each onDraw call
 * then reads the scale's range and tick settings and the gauge's position and available size, maps
 * the value onto the scale bar's inner rectangle, clamps it to that rectangle and paints. The
 * float value is the animated property: setValue stores it and invalidates, so an ObjectAnimator
 * targeting "value" redraws the pointer on every frame.
 */
package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PointerRender extends View {

    int i = 0;

    public PointerRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null arguments leave the matching fields null, and onDraw then paints nothing. The value is
     * seeded from the pointer so the first draw shows the pointer's current value rather than
     * zero.
     */
    public PointerRender(Context context, SfLinearGauge gauge, LinearScale scale, LinearPointer pointer) {
        this(context, null);

        if (gauge != null) {
            this.gauge = gauge;
        }
        if (scale != null) {
            this.scale = scale;
        }
        if (pointer != null) {
            this.pointer = pointer;
            this.value = (float) pointer.value;
        }

    }

    ArrayList<LinearPointer> pointers = new ArrayList<LinearPointer>();

    SfLinearGauge gauge;

    LinearScale scale;

    LinearPointer pointer;

    float value = 0;

    /**
     * Gets the Value of the Pointer
     *
     * @return float This gets the value of the pointer as a float value.
     */
    public float getValue() {
        return this.value;
    }

    /**
     * Sets the Value of the Pointer
     *
     * @return none
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * Holds the negated SymbolPointer offset. Its sign picks which side of the bar the triangle
     * sits on, and each 0.1 shifts the triangle by 30 pixels.
     */
    double distance_factor = 0.0;
    Rect drawinnerArea = new Rect();
    Rect drawRange = new Rect();

    float majortickinterval;
    float minorticks;
    float min;
    float max;
    float major;
    float totalTicks;
    float totalTicks1;
    float diff;


    @Override
    protected void onDraw(Canvas canvas) {

        // All three links are needed because layout comes from the gauge, the range from the scale
        // and the colour and width from the pointer.
        if (gauge != null && scale != null && pointer != null) {

            majortickinterval = (float) scale.getInterval();
            minorticks = (float) scale.getMinorTicksPerInterval();

            min = (float) scale.getMinimum();
            max = (float) scale.getMaximum();
            float minMaxDiff = Math.abs(min - max);
            // Example with minimum 0, maximum 100, interval 20 and 2 minor ticks per interval:
            // major = 5, totalTicks = 5 * 3 = 15, totalTicks1 = 16.
            major = (max - min) / majortickinterval;

            totalTicks = major * (minorticks + 1);
            totalTicks1 = totalTicks + 1;


            if (gauge.orientation == SfLinearGauge.Orientation.Horizontal) {

                int innerAreaheight = (int) scale.getScaleBarSize();


                // The inner area is inset 30 pixels from gauge.x on the left and from
                // availableWidth on the right. Its height is the scale bar size, centred on half
                // the available height; that size is halved with integer division.
                drawinnerArea = new Rect((int) gauge.x + 30, (int) (gauge.y + gauge.availableHeight / 2.0 - innerAreaheight / 2), (int) gauge.availableWidth - 30, (int) (gauge.y + gauge.availableHeight / 2.0 + innerAreaheight / 2));

                // The tick count cancels out later: pointer_x = diff * totalTicks gives back the
                // inner width (up to float rounding), so pixels per unit is simply width / (max -
                // min).
                diff = (float) (drawinnerArea.width() / totalTicks);

                if (pointer instanceof SymbolPointer) {

                    float pointer_position = 0;
                    float pointer_x = 0, pointer_xvalue, thickness;
                    int pointer_value;
                    Paint paint_needle = new Paint();

                    thickness = (float) pointer.getStrokeWidth();
                    paint_needle.setColor(pointer.getColor());
                    paint_needle.setStyle(Paint.Style.FILL_AND_STROKE);

                    pointer_x = diff * totalTicks;
                    // Casting to int truncates, so a value of 40.7 on a scale starting at 0 is
                    // drawn at 40. In horizontal orientation the animated field is always used,
                    // whatever the animation setting.
                    pointer_value = (int) (value - min);


                    distance_factor = -((SymbolPointer) pointer).getOffset();

                    pointer_xvalue = pointer_x / (max - min);

                    // Example: an inner width of 300 on a scale from 0 to 100 gives 3 pixels per
                    // unit, so a value of 40 lands at left + 120. Values outside the range are
                    // clamped to the bar's ends.
                    pointer_position = drawinnerArea.left + (pointer_xvalue * (pointer_value));
                    if (pointer_position < drawinnerArea.left) {
                        pointer_position = drawinnerArea.left;
                    } else if (pointer_position > drawinnerArea.right) {
                        pointer_position = drawinnerArea.right;
                    }

                    Path path_needle = new Path();

                    // A non-negative offset places the apex at the bar's centre line shifted down
                    // by (int)(-distance_factor * 300). The base lies 20 + thickness further down,
                    // so the triangle points up toward the bar. For example, offset 0.1 puts the
                    // apex at centre + 30 and the base at centre + 50 + thickness.
                    if (distance_factor <= 0) {

                        path_needle.moveTo(
                                pointer_position,
                                drawinnerArea.top + drawinnerArea.height() / 2 - (int) ((distance_factor * 10) * 30));

                        path_needle.lineTo(
                                pointer_position - 10 - thickness,
                                drawinnerArea.top + drawinnerArea.height() / 2 + 20 + thickness - (int) ((distance_factor * 10) * 30));

                        path_needle.lineTo(
                                pointer_position + 10 + thickness,
                                drawinnerArea.top + drawinnerArea.height() / 2 + 20 + thickness - (int) ((distance_factor * 10) * 30)
                        );

                        canvas.drawPath(path_needle, paint_needle);
                    } else {
                        path_needle.moveTo(
                                pointer_position, drawinnerArea.top + drawinnerArea.height() / 2 - (int) ((distance_factor * 10) * 30)
                        );

                        path_needle.lineTo(
                                pointer_position - 10 - thickness, drawinnerArea.top + drawinnerArea.height() / 2 - 20 - thickness - (int) ((distance_factor * 10) * 30)
                        );

                        path_needle.lineTo(
                                pointer_position + 10 + thickness, drawinnerArea.top + drawinnerArea.height() / 2 - 20 - thickness - (int) ((distance_factor * 10) * 30)
                        );

                        canvas.drawPath(path_needle, paint_needle);
                    }
                }
                if (pointer instanceof BarPointer) {

                    float pointer_position = 0;
                    float pointer_x = 0, pointer_xvalue;
                    int pointer_value;

                    Paint paint_range = new Paint();
                    paint_range.setColor(pointer.getColor());
                    paint_range.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Bars are drawn on the bar's own centre line, so the offset from the previous
                    // draw is reset.
                    distance_factor = 0;

                    pointer_x = diff * totalTicks;
                    pointer_value = (int) (value - min);
                    pointer_xvalue = pointer_x / (max - min);
                    pointer_position = drawinnerArea.left + (pointer_xvalue * (pointer_value));
                    if (pointer_position < drawinnerArea.left) {
                        pointer_position = drawinnerArea.left;
                    } else if (pointer_position > drawinnerArea.right) {
                        pointer_position = drawinnerArea.right;
                    }

                    float bar_pointer_x = diff * totalTicks;
                    float scale_pointer_xvalue = bar_pointer_x / (max - min);
                    // This end point is scaleBarLength units along the bar; with the default
                    // length of 100 on a 0 to 100 scale it reaches the right edge. Only the
                    // resulting rectangle's left edge and vertical centre are used below.
                    double scale_end_pointer_position = drawinnerArea.left + (scale_pointer_xvalue * scale.getScaleBarLength());

                    Rect drawscalebar = new Rect((int) gauge.x + 30, (int) (gauge.y + gauge.availableHeight / 2.0 - innerAreaheight / 2), (int) (scale_end_pointer_position), (int) (gauge.y + gauge.availableHeight / 2.0 + innerAreaheight / 2));
                    int barheight = (int) pointer.getStrokeWidth();
                    int centerpoint = (drawscalebar.top + drawscalebar.bottom) / 2;
                    // The bar fills from the scale's left edge to the pointer position, with a
                    // height equal to the stroke width centred on the scale bar. Odd widths lose a
                    // pixel through integer halving.
                    drawRange = new Rect(drawscalebar.left, (centerpoint - barheight / 2), (int) pointer_position, (centerpoint + barheight / 2));

                    canvas.drawRect(drawRange, paint_range);


                }


            } else if (gauge.orientation == SfLinearGauge.Orientation.Vertical) {

                int innerAreawidth = (int) scale.getScaleBarSize();

                // Mirrors the horizontal layout: the width is the scale bar size centred on half
                // the available width. The area runs from 30 pixels below gauge.y to 30 pixels
                // above availableHeight.
                drawinnerArea = new Rect((int) (gauge.x + gauge.availableWidth / 2.0 - innerAreawidth / 2), (int) gauge.y + 30, (int) (gauge.x + gauge.availableWidth / 2.0 + innerAreawidth / 2), (int) gauge.availableHeight - 30);

                diff = (float) (drawinnerArea.height() / totalTicks);

                if (pointer instanceof BarPointer) {

                    float pointer_position = 0;
                    float pointer_x = 0, pointer_xvalue;
                    int pointer_value;

                    // Unlike the horizontal branch, the animated field is read only while
                    // animation is enabled; otherwise the pointer's stored value is used directly.
                    if (pointer.isEnableAnimation()) {

                        pointer_value = (int) (value - min);
                    } else {

                        pointer_value = (int) (pointer.getValue() - min);
                    }
                    pointer_x = diff * totalTicks;
                    pointer_xvalue = pointer_x / (max - min);
                    // The vertical axis grows upward, so the distance is measured from the top as
                    // (max - min - value). Example: a height of 200 on a scale from 0 to 100 with
                    // a value of 40 gives top + 2 * 60 = top + 120.
                    pointer_position = drawinnerArea.top + (pointer_xvalue * (max - min - pointer_value));
                    distance_factor = 0;
                    if (pointer_position < drawinnerArea.top) {
                        pointer_position = drawinnerArea.top;
                    } else if (pointer_position > drawinnerArea.bottom) {
                        pointer_position = drawinnerArea.bottom;
                    }


                    Paint paint_range = new Paint();
                    float scale_pointer_x = diff * totalTicks;
                    float scale_pointer_xvalue = scale_pointer_x / (minMaxDiff);
                    float scale_end_pointer_position = drawinnerArea.bottom;

                    Rect drawscalebar = new Rect((int) (gauge.x + gauge.availableWidth / 2.0 - innerAreawidth / 2), (int) gauge.y + 30, (int) (gauge.x + gauge.availableWidth / 2.0 + innerAreawidth / 2),
                            (int) (scale_end_pointer_position));

                    paint_range.setStyle(Paint.Style.FILL);
                    paint_range.setColor(pointer.getColor());
                    int barheight = (int) pointer.getStrokeWidth();
                    int centerpoint = (drawscalebar.left + drawscalebar.right) / 2;

                    // The bar runs from the pointer position down to the inner area's bottom,
                    // which is the scale's minimum end. Its width is the stroke width, centred on
                    // the scale bar.
                    drawRange = new Rect((centerpoint - barheight / 2), (int) pointer_position, (centerpoint + barheight / 2), (drawscalebar.bottom));

                    canvas.drawRect(drawRange, paint_range);
                } else if (pointer instanceof SymbolPointer) {
                    float pointer_x = 0, pointer_xvalue, thickness, pointer_position;

                    Paint paint_needle = new Paint();
                    paint_needle.setStyle(Paint.Style.FILL_AND_STROKE);
                    thickness = (float) pointer.getStrokeWidth();
                    paint_needle.setColor(pointer.getColor());

                    pointer_x = diff * totalTicks;
                    pointer_xvalue = pointer_x / (max - min);
                    distance_factor = -((SymbolPointer) pointer).getOffset();
                    int pointer_value;
                    if (pointer.isEnableAnimation()) {

                        pointer_value = (int) (value - min);
                    } else {

                        pointer_value = (int) (pointer.getValue() - min);
                    }
                    // Measured up from the bottom, so with 2 pixels per unit a value of 40 sits at
                    // bottom - 80, matching the bar's top in the same position.
                    pointer_position = drawinnerArea.bottom - (pointer_xvalue * pointer_value);

                    if (pointer_position > drawinnerArea.bottom) {
                        pointer_position = drawinnerArea.bottom;
                    } else if (pointer_position < drawinnerArea.top) {
                        pointer_position = drawinnerArea.top;
                    }

                    Path path_needle = new Path();
                    // A non-negative offset places the apex right of the bar's centre by
                    // (int)(-distance_factor * 300). The base lies 20 + thickness further right,
                    // so the triangle points left toward the bar and spans 10 + thickness above
                    // and below the value.
                    if (distance_factor <= 0) {
                        path_needle.moveTo(
                                (drawinnerArea.right - drawinnerArea.width() / 2 - (int) ((distance_factor * 10) * 30)),
                                pointer_position
                        );

                        path_needle.lineTo(

                                (drawinnerArea.right - drawinnerArea.width() / 2 + 20 + thickness - (int) ((distance_factor * 10) * 30)),
                                pointer_position - 10 - thickness
                        );
                        path_needle.lineTo(
                                (drawinnerArea.right - drawinnerArea.width() / 2 + 20 + thickness - (int) ((distance_factor * 10) * 30)),
                                pointer_position + 10 + thickness

                        );


                        canvas.drawPath(path_needle, paint_needle);
                    } else {

                        path_needle.moveTo(
                                (drawinnerArea.right - drawinnerArea.width() / 2 - (int) ((distance_factor * 10) * 30)),
                                pointer_position

                        );

                        path_needle.lineTo(
                                (drawinnerArea.right - drawinnerArea.width() / 2 - 20 - thickness - (int) ((distance_factor * 10) * 30)),
                                pointer_position - 10 - thickness
                        );
                        path_needle.lineTo(
                                (drawinnerArea.right - drawinnerArea.width() / 2 - 20 - thickness - (int) ((distance_factor * 10) * 30)),
                                pointer_position + 10 + thickness

                        );

                        canvas.drawPath(path_needle, paint_needle);
                    }

                }

            }
        }
        super.onDraw(canvas);
    }
}
