/*
 * Keeps a list of CircularScale settings objects and mirrors them as child views. refreshGauge
 * walks the scales and their pointers, links each back to this gauge and pairs it with a
 * ScaleRenderer or PointerRenderer child, creating or removing children to match; the setters here
 * and on the scale, range, header and pointer classes all call it. onSizeChanged computes the
 * shared geometry fields, which hold their zero defaults until the first layout pass.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

import java.util.ArrayList;

/**
 * A circular gauge: one ScaleRenderer per scale and one PointerRenderer per pointer, drawn over
 * the header renderer.
 */
public class SfCircularGauge extends FrameLayout {

    /**
     * The display density, by which sizes given in dp become pixels.
     */
    static float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public SfCircularGauge(Context context) {
        this(context, null);
    }

    public SfCircularGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created and added before any renderer, so it is the first child and FrameLayout draws
        // every scale and pointer renderer after it; its mGauge is set here because refreshGauge
        // never relinks it.
        gaugeHeader = new GaugeHeaderRenderer(getContext());
        gaugeHeader.mGauge = this;
        addView(gaugeHeader);
    }

    GaugeHeaderRenderer gaugeHeader;
    /**
     * Kept in step with the child views: refreshGauge adds and removes each entry both here and in
     * the layout.
     */
    ArrayList<ScaleRenderer> scaleRenderers = new ArrayList<>();
    ArrayList<PointerRenderer> pointerRenderers = new ArrayList<>();

    /**
     * The area inside the padding, its centre and the square of its shorter side, centred in it.
     * The renderers, being children, draw in this area's coordinates.
     */
    double mAvailableWidth, mAvailableHeight, mGaugeWidth, mGaugeHeight, mCentreX, mCentreY;
    /**
     * Empty until onSizeChanged runs.
     */
    RectF mVisualRect = new RectF();
    double mKnobDiameter;

    ArrayList<CircularScale> circularScales = new ArrayList<>();

    public ArrayList<CircularScale> getCircularScales() {
        return circularScales;
    }

    public void setCircularScales(ArrayList<CircularScale> circularScales) {
        this.circularScales = circularScales;
        refreshGauge();
    }

    ArrayList<Header> headers = new ArrayList<>();

    public ArrayList<Header> getHeaders() {
        return headers;
    }

    public void setHeaders(ArrayList<Header> headers) {
        this.headers = headers;
        refreshGauge();
    }

    GaugeType gaugeType = GaugeType.Default;

    public GaugeType getGaugeType() {
        return gaugeType;
    }

    public void setGaugeType(GaugeType gaugeType) {
        this.gaugeType = gaugeType;
        refreshGauge();
    }

    /**
     * Links every scale, tick setting and pointer to this gauge, adds a renderer for each scale
     * and pointer that has none (matched by reference), removes those whose scale or pointer is
     * gone, hands each pointer's value to its renderer and redraws.
     */
    public void refreshGauge() {
        // Both copies start as every existing renderer; each one matched below is struck off, so
        // whatever remains afterwards belongs to a scale or pointer no longer listed and is
        // removed.
        ArrayList<ScaleRenderer> removedScaleRenderers = new ArrayList<>(scaleRenderers);
        ArrayList<PointerRenderer> removedPointerRenderers = new ArrayList<>(pointerRenderers);
        for (CircularScale scale : circularScales) {
            scale.mGauge = this;
            scale.majorTickSettings.mGauge = this;
            scale.minorTickSettings.mGauge = this;
            ScaleRenderer scaleRenderer = null;
            for (ScaleRenderer renderer : scaleRenderers) {
                // Matching is by identity: an equal but distinct scale object gets a new renderer,
                // while a scale listed twice shares one.
                if (renderer.circularScale == scale) {
                    scaleRenderer = renderer;
                    break;
                }
            }
            if (scaleRenderer == null) {
                // A new renderer is added after the existing children and so draws above them;
                // only a reused renderer needs invalidate, since addView already schedules a draw.
                scaleRenderer = new ScaleRenderer(getContext(), this, scale);
                scaleRenderers.add(scaleRenderer);
                addView(scaleRenderer);
            } else {
                removedScaleRenderers.remove(scaleRenderer);
                scaleRenderer.invalidate();
            }
            for (CircularPointer pointer : scale.circularPointers) {
                pointer.mBaseGauge = this;
                pointer.mCircularScale = scale;
                pointer.mScaleRender = scaleRenderer;
                PointerRenderer pointerRenderer = null;
                for (PointerRenderer renderer : pointerRenderers) {
                    if (renderer.mCircularPointer == pointer) {
                        pointerRenderer = renderer;
                        break;
                    }
                }
                if (pointerRenderer == null) {
                    pointerRenderer = new PointerRenderer(getContext(), this, scale, pointer);
                    pointerRenderers.add(pointerRenderer);
                    addView(pointerRenderer);
                } else {
                    removedPointerRenderers.remove(pointerRenderer);
                }
                // Runs for new and reused renderers alike, so each refresh pushes the pointer's
                // current value, narrowed to float.
                pointer.mPointerRenderer = pointerRenderer;
                pointerRenderer.setValue((float) pointer.value);
            }
        }
        // Removal waits until both walks are done so the lists being iterated are not changed
        // mid-loop.
        for (ScaleRenderer renderer : removedScaleRenderers) {
            scaleRenderers.remove(renderer);
            removeView(renderer);
        }
        for (PointerRenderer renderer : removedPointerRenderers) {
            pointerRenderers.remove(renderer);
            removeView(renderer);
        }
        gaugeHeader.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 400 by 300 view with 10 pixels of padding on each side: available 380 by 280,
        // centre (190, 140), side 280, so mVisualRect is (50, 0, 330, 280), a square centred in
        // the area, while mGaugeWidth and mGaugeHeight keep the full rectangle.
        mAvailableWidth = w - getPaddingLeft() - getPaddingRight();
        mAvailableHeight = h - getPaddingTop() - getPaddingBottom();
        mGaugeWidth = mAvailableWidth;
        mGaugeHeight = mAvailableHeight;
        mCentreX = mAvailableWidth / 2;
        mCentreY = mAvailableHeight / 2;
        double side = Math.min(mAvailableWidth, mAvailableHeight);
        mVisualRect = new RectF((float) (mCentreX - side / 2), (float) (mCentreY - side / 2),
                (float) (mCentreX + side / 2), (float) (mCentreY + side / 2));
    }
}
