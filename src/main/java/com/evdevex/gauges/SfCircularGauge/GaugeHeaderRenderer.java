/*
 * Draws the gauge's header texts onto a transparent view layered over the gauge. For each header
 * in the gauge's header list, onDraw sets the shared Paint to the header's color, density-scaled
 * size and typeface, and measures the text. It then calls assignPositionForHeader, which writes
 * the baseline point into the left and top fields, and draws the text there. A header is placed
 * either by one of nine fixed alignments against the view's edges and centre, or by fractional
 * coordinates scaled to the gauge's size.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;

/**
 * Represents the header renderer
 */
class GaugeHeaderRenderer extends View {

    /**
     * Supplies the header list and the geometry (centre, gauge size, visual rectangle); while it
     * is null, onDraw draws nothing.
     */
    SfCircularGauge mGauge;
    Paint mPaint;
    double mHeaderTextHeight, mHeaderTextWidth;

    public GaugeHeaderRenderer(Context context) {
        this(context, null);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    public GaugeHeaderRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Baseline start point written by assignPositionForHeader and read by drawText; kept in
     * fields, so the values persist from one header and one draw to the next.
     */
    double left = 0, top = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);

        if(mGauge != null && mGauge.headers != null) {
            for(Header header : mGauge.headers)
            {
                header.gauge = mGauge;
                mPaint.setColor(header.textColor);
                // The size is scaled by screen density, and the resulting pixel size also serves
                // as the header's height when positioning.
                mPaint.setTextSize(((float)header.textSize) * SfCircularGauge.DENSITY);
                mPaint.setTypeface(header.textStyle);

                // The header is measured before it is placed, since positioning reads both sizes.
                mHeaderTextHeight = mPaint.getTextSize();
                mHeaderTextWidth = mPaint.measureText(header.text);
                assignPositionForHeader(header);

                canvas.drawText(header.text, (float)left, (float)top, mPaint);
            }
        }
    }

    /**
     * When the header has no alignment, neither branch runs and left and top keep whatever values
     * they last held.
     */
    void assignPositionForHeader(Header header) {
        if (header.headerAlignment != null) {
            if (header.getHeaderAlignment() == HeaderAlignment.TopLeft) {
                left = 0;
                // The baseline goes one text height below the top edge so the glyphs sit inside
                // the view.
                top = 0 + mHeaderTextHeight;
            } else if (header.getHeaderAlignment() == HeaderAlignment.Top) {
                left = mGauge.mCentreX - mHeaderTextWidth / 2;
                top = 0 + mHeaderTextHeight;
            } else if (header.getHeaderAlignment() == HeaderAlignment.TopRight) {
                // Twice the centre X is taken as the full width; with mCentreX 200 and a text 80
                // wide, TopRight gives left 320 and Top gives 160.
                left = mGauge.mCentreX * 2 - mHeaderTextWidth;
                top = 0 + mHeaderTextHeight;
            } else if (header.getHeaderAlignment() == HeaderAlignment.Left) {
                left = 0;
                // Adding half the text height to the centre Y lowers the baseline so the text sits
                // roughly centred on that line.
                top = mGauge.mCentreY + mHeaderTextHeight / 2;
            } else if (header.getHeaderAlignment() == HeaderAlignment.Center) {
                left = mGauge.mCentreX - mHeaderTextWidth / 2;
                top = mGauge.mCentreY + mHeaderTextHeight / 2;
            } else if (header.getHeaderAlignment() == HeaderAlignment.Right) {
                left = mGauge.mCentreX * 2 - mHeaderTextWidth;
                top = mGauge.mCentreY + mHeaderTextHeight / 2;
            } else if (header.getHeaderAlignment() == HeaderAlignment.BottomLeft) {
                left = 0;
                // Bottom rows put the baseline 10 pixels above twice the centre Y, the bottom
                // edge.
                top = mGauge.mCentreY * 2 - 10;
            } else if (header.getHeaderAlignment() == HeaderAlignment.Bottom) {
                left = mGauge.mCentreX - mHeaderTextWidth / 2;
                top = mGauge.mCentreY * 2 - 10;
            } else if (header.getHeaderAlignment() == HeaderAlignment.BottomRight) {
                left = mGauge.mCentreX * 2 - mHeaderTextWidth;
                top = mGauge.mCentreY * 2 - 10;
            } else {
                // Any other alignment uses header.position, whose x and y are scaled as fractions
                // of the gauge size, with the text centred on x.
                double widthOfTheHeader = mPaint.measureText(header.text);

                // When the view is taller than wide, y is measured inside the visual rectangle
                // centred on mCentreY: with mCentreY 300, a rect height 400 and y 0.5, top is 300
                // + textSize/2.
                if (mGauge.mCentreY > mGauge.mCentreX) {

                    left = (mGauge.mGaugeWidth * header.position.x) - widthOfTheHeader / 2;
                    top = (mGauge.mCentreY - mGauge.mVisualRect.height() / 2 +
                            mGauge.mVisualRect.height() * header.position.y + mPaint.getTextSize() / 2);
                } else {
                    // When the view is wider, x is measured inside the visual rectangle centred on
                    // mCentreX, and y scales the full gauge height.
                    left = (mGauge.mCentreX - mGauge.mVisualRect.width() / 2 +
                            mGauge.mVisualRect.width() * header.position.x - widthOfTheHeader / 2);
                    top = mGauge.mGaugeHeight * header.position.y;
                }
            }
        }
    }
}
