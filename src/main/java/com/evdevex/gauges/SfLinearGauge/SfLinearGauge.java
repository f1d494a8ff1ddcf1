/*
 * Hosts a gauge as a FrameLayout that keeps one child view for each scale and each pointer in step
 * with its model lists, on top of a frame view and a header view added at construction.
 * refreshGauge does the syncing: it reuses renderers whose model object is still present (matched
 * by reference), creates renderers for new ones, removes leftovers, and animates reused pointers
 * toward their model value. The public setters store their value and then call refreshGauge.
 * onSizeChanged derives the shared geometry (a centred square, its centre and bevel sizes) from
 * the new size.
 */
package com.evdevex.gauges.SfLinearGauge;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SfLinearGauge extends FrameLayout {

    /**
     * Passes null attrs to the two-argument constructor, so both constructors run init exactly
     * once.
     */
    public SfLinearGauge(Context context) {
        this(context, null);
    }

    public SfLinearGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * FrameLayout draws children in the order they were added, so the header draws over the frame,
     * and renderers that refreshGauge adds later draw over both.
     */
    private void init() {
        frame = new Frame(getContext());
        frame.gauge = this;
        gaugeHeader = new LinearLabelRenderer(getContext());
        gaugeHeader.gauge = this;
        addView(frame);
        addView(gaugeHeader);
    }

    Frame frame;
    /**
     * Each renderer in these two lists is matched to its model by reference in refreshGauge, not
     * by equals.
     */
    ArrayList<ScaleRenderer> scaleRenderers = new ArrayList<>();
    ArrayList<PointerRender> pointerRenderes = new ArrayList<>();
    LinearLabelRenderer gaugeHeader;

    public enum Orientation {
        Vertical,
        Horizontal
    }

    Orientation orientation;

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        refreshGauge();
    }

    ArrayList<LinearScale> scales = new ArrayList<LinearScale>();

    public ArrayList<LinearScale> getScales() {
        return scales;
    }

    /**
     * The list is kept as given, not copied. Each scale gets its gauge back-reference before
     * updateRanges is called on it, and refreshGauge then builds renderers for the new list.
     */
    public void setScales(ArrayList<LinearScale> scales) {
        this.scales = scales;
        for (int i = 0; i < scales.size(); i++) {
            scales.get(i).gauge = this;
            scales.get(i).updateRanges();
        }
        refreshGauge();
    }

    int frameBackgroundColor = Color.BLACK;

    public int getFrameBackgroundColor() {
        return frameBackgroundColor;
    }

    public void setFrameBackgroundColor(int frameBackgroundColor) {
        this.frameBackgroundColor = frameBackgroundColor;
        refreshGauge();
    }

    ArrayList<LinearLabel> headers = new ArrayList<LinearLabel>();

    public ArrayList<LinearLabel> getHeaders() {
        return headers;
    }

    public void setHeaders(ArrayList<LinearLabel> headers) {
        this.headers = headers;
        refreshGauge();
    }

    double availableWidth, availableHeight;// Available width,height
    double gaugeHeight = 0, gaugeWidth = 0; // Height of gauge, Width of gauge
    double scaleCentreX, scaleCentreY;// X, Y position of the center.
    double imaginaryCentreX, imaginaryCentreY;// X, Y position of the center.
    RectF visualRect, imaginaryRect;
    double minSize;

    final double gap = 10;

    RectF RangeFrame;

    double outerBevelHeight, outerBevelWidth, innerBevelHeight, innerBevelWidth,
            rimHeight, rimWidth, ticksPathHeight, ticksPathWidth,
            labelsPathHeight, labelsPathWidth, rangePathHeight,
            rangePathWidth;
    double centreX, centreY;
    float height, width;
    double x, y;

    /**
     * Works in two passes, scales first and then pointers, because the pointer list is collected
     * while walking the scales. In each pass every existing renderer starts as a removal candidate
     * and is struck off once a model matches it.
     */
    public void refreshGauge() {
        if (frame != null) {
            frame.gauge = this;
            frame.requestLayout();
            frame.invalidate();
        }
        ArrayList<LinearPointer> scalePointers = new ArrayList<>();
        ArrayList<ScaleRenderer> removeScaleRen = new ArrayList<>();
        ArrayList<PointerRender> removedPointerRender = new ArrayList<>();
        for (ScaleRenderer scRender : scaleRenderers) {
            removeScaleRen.add(scRender);
        }
        for (LinearScale scale : scales) {
            ScaleRenderer scaleRen = null;
            for (ScaleRenderer scRender : scaleRenderers) {
                // An equal but distinct scale object does not match here, so it gets a new
                // renderer and the old one is removed.
                if (scRender.scale == scale) {
                    scaleRen = scRender;
                    break;
                }
            }
            if (scaleRen == null) {
                ScaleRenderer renderer = new ScaleRenderer(getContext(), this, scale);
                renderer.gauge = this;
                scaleRenderers.add(renderer);
                addView(renderer);
            } else {
                removeScaleRen.remove(scaleRen);
                scaleRen.invalidate();
            }
            // Pointers of all scales are gathered here, with their scale and gauge links reset,
            // before any pointer renderer is matched.
            for (LinearPointer pointer : scale.pointers) {
                pointer.scale = scale;
                pointer.baseGauge = this;
                scalePointers.add(pointer);

            }
        }
        // Removal happens after the loop over scaleRenderers, since removing while iterating that
        // list would throw ConcurrentModificationException.
        for (ScaleRenderer scRender : removeScaleRen) {
            scaleRenderers.remove(scRender);
            removeView(scRender);
        }
        for (PointerRender pointerRender : pointerRenderes) {
            removedPointerRender.add(pointerRender);
        }

        for (LinearPointer point : scalePointers) {
            PointerRender pointRen = null;
            for (PointerRender pointerRender : pointerRenderes) {
                if (pointerRender.pointer == point) {
                    pointRen = pointerRender;
                    break;
                }
            }
            if (pointRen == null) {
                // The model keeps a link to its new renderer through pointerRender.
                PointerRender renderer = new PointerRender(getContext(), this, point.scale, point);
                pointerRenderes.add(renderer);
                point.pointerRender = renderer;
                addView(renderer);
            } else {
                removedPointerRender.remove(pointRen);

                // ObjectAnimator resolves "Value" to a setValue(float) setter on PointerRender and
                // animates from the drawn value to the model value over 1500 ms. A renderer already
                // at its value gets none: that animation would hold it there for 1500 ms, against
                // a later setValue.
                if (pointRen.value != (float) point.value) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(pointRen, "Value",
                            pointRen.value, (float) point.value);
                    anim.setDuration(1500);
                    anim.start();
                }

                pointRen.invalidate();
            }

        }
        // Pointer renderers with no pointer left in any scale are detached from the view tree
        // here.
        for (PointerRender pointerRender : removedPointerRender) {
            pointerRenderes.remove(pointerRender);
            removeView(pointerRender);
        }

        if (gaugeHeader != null) {
            gaugeHeader.gauge = this;
            gaugeHeader.requestLayout();
            gaugeHeader.invalidate();
        }
    }

    /**
     * Whenever layout params exist, their width and height fields are set to MATCH_PARENT on each
     * layout pass, after the children are laid out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getLayoutParams() != null) {
            getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * gaugeHeight and gaugeWidth keep their values between calls and are only clamped downward. So
     * a view first sized 300x400 and later 600x800 keeps a 300x400 gauge area. Example: w=300,
     * h=40 gives h=50 and a 50-pixel square with top 0 and left 125, centred at (150, 25).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        visualRect = new RectF();
        // Each side is held to at least 50 pixels before any geometry is derived from it.
        h = h < 50 ? 50 : h;
        w = w < 50 ? 50 : w;
        availableHeight = h;
        availableWidth = w;

        if (gaugeHeight > 0) {
            gaugeHeight = gaugeHeight > availableHeight ? (availableHeight)
                    : gaugeHeight;
        } else {
            gaugeHeight = availableHeight;
        }

        if (gaugeWidth > 0) {
            gaugeWidth = gaugeWidth > availableWidth ? (availableWidth)
                    : gaugeWidth;
        } else {
            gaugeWidth = availableWidth;
        }

        double squarified = Math.min(gaugeHeight, gaugeWidth);

        // Centre a square of the smaller gauge dimension inside the available area
        visualRect.top = (float) ((availableHeight) / 2 - squarified / 2);
        visualRect.left = (float) ((availableWidth) / 2 - squarified / 2);
        visualRect.bottom = (float) (visualRect.top + squarified);
        visualRect.right = (float) (visualRect.left + squarified);


        // The rect is square, so this equals squarified.
        minSize = Math.min(visualRect.height(), visualRect.width());


        scaleCentreY = visualRect.top
                + (visualRect.height() / 2.0f);
        scaleCentreX = visualRect.left
                + (visualRect.width() / 2.0f);

        centreY = scaleCentreY;
        centreX = scaleCentreX;


        outerBevelHeight = visualRect.height();
        outerBevelWidth = visualRect.width();

        // The 0 * 2 term adds nothing, so the inner bevel is the outer bevel plus 10 in each
        // direction.
        innerBevelHeight = outerBevelHeight + 0 * 2 + 10;
        innerBevelWidth = outerBevelWidth + 0 * 2 + 10;


        // These store the clamped available size, not the square's size.
        this.height = (float) availableHeight;
        this.width = (float) availableWidth;


    }

}
