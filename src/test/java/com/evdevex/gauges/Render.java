package com.evdevex.gauges;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A view laid out at a given size and drawn, as a window would draw it, on white into a bitmap
 * that is also saved as target/png/NAME.png to be looked at. The texts drawn are kept too.
 */
public final class Render extends Canvas {

    public final Bitmap bitmap;
    public final List<String> texts = new ArrayList<>();
    public final List<PointF> textPositions = new ArrayList<>();

    private Render(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
        textPositions.add(new PointF(x, y));
        super.drawText(text, x, y, paint);
    }

    public static Render draw(View view, int width, int height, String name) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Render render = new Render(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        render.drawColor(Color.WHITE);
        view.draw(render);
        new File("target/png").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/png/" + name + ".png")) {
            render.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return render;
    }

    /**
     * The number of pixels in the rectangle within 40 of the colour on each channel.
     */
    public int count(int color, int left, int top, int right, int bottom) {
        int n = 0;
        for (int x = Math.max(0, left); x < Math.min(right, bitmap.getWidth()); x++) {
            for (int y = Math.max(0, top); y < Math.min(bottom, bitmap.getHeight()); y++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    public int count(int color) {
        return count(color, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Whether the colour shows within 3 pixels of the point.
     */
    public boolean shows(int color, double x, double y) {
        return count(color, (int) x - 3, (int) y - 3, (int) x + 4, (int) y + 4) > 0;
    }

    /**
     * Whether the pixel at the point has the colour.
     */
    public boolean at(int color, double x, double y) {
        return count(color, (int) x, (int) y, (int) x + 1, (int) y + 1) > 0;
    }
}
