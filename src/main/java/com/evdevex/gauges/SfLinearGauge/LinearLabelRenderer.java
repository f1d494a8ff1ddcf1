/*
 * Draws each of the gauge's headers as text in the header's colour and size, centred on its
 * fractional position scaled by this view's size; drawing also links each header to the gauge so
 * its later setters refresh it.
 */
package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the gauge's headers, each centred on its position.
 */
public class LinearLabelRenderer extends View {

    SfLinearGauge gauge;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearLabelRenderer(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gauge != null) {
            for (LinearLabel header : gauge.headers) {
                header.gauge = gauge;
                paint.setColor(header.color);
                paint.setTextSize((float) header.textSize);
                // Position (0.5, 0.1) in a 400 x 400 view centres the text at x 200 with its
                // baseline at y 40.
                canvas.drawText(header.text, getWidth() * header.position.x, getHeight() * header.position.y, paint);
            }
        }
    }
}
