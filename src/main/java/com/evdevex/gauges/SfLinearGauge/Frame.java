package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Paints the gauge's frame background colour behind the rest of the gauge.
 */
public class Frame extends View {

    SfLinearGauge gauge;

    public Frame(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gauge != null) {
            canvas.drawColor(gauge.frameBackgroundColor);
        }
    }
}
