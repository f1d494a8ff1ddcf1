/*
 * Draws a text value as a row of seven-segment characters on an Android canvas, as a child view of
 * SfDigitalGauge. onDraw paints only when a parent is set and the parent's character type is
 * SegmentSeven. It then passes the value to DrawDigits, which converts the parent's point sizes to
 * pixels, rebuilds the seven segment polygons for one character at the origin, and calls DrawText
 * once per character. DrawText looks up the character's row in the static segment table, fills
 * unlit segments in the dimmed color and lit ones in the stroke color, and returns the x position
 * of the next character. The paint, canvas and size fields are shared state set during a draw, so
 * DrawText works only after onDraw and DrawDigits have set them.
 */
package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SevenSegmentHelper extends View {

    /**
     * Gauge that owns this view; onDraw skips drawing while it is null, and every size, color and
     * style is read from it at draw time.
     */
    SfDigitalGauge parent;
    String gaugeValue;
    /**
     * Seven polygons, one per segment, in coordinates local to a character whose top-left is (0,
     * 0); buildSegments fills them and DrawText offsets them by the character position. Indexes 0
     * and 5 are the left verticals (upper, lower), 1 is the top bar, 2 and 3 are the right
     * verticals, 4 is the bottom bar and 6 is the middle bar.
     */
    PointF[][] segmentPoints = new PointF[7][];

    /**
     * Created fresh in each onDraw and captured there together with the canvas; DrawText uses
     * both, so it must not run before onDraw has set them.
     */
    Paint paint;
    Canvas drawCanvas;
    /**
     * Character width and height, segment thickness and spacing in pixels, recomputed by
     * DrawDigits from the parent's point values before each string is drawn.
     */
    float cwidth;
    float cheight;
    float segmentthickness;
    float spacing;

    // Supported characters, in the same order as the rows of getSegmentTextData()
    char[] alpha = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ".toCharArray();

    public SevenSegmentHelper(Context context) {
        super(context, null);
    }

    public SevenSegmentHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getGaugeValue() {
        return gaugeValue;
    }

    public void setGaugeValue(String gaugeValue) {
        this.gaugeValue = gaugeValue;
        // Requests a redraw so the new value shows; the string must be non-null by the time onDraw
        // runs, because DrawDigits turns it into a char array.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Several helpers can sit in the same gauge; only the one whose characterType() matches
        // the parent's setting paints anything.
        if (parent != null && parent.getCharacterType() == characterType()) {
            paint = new Paint();
            drawCanvas = canvas;
            // In right-to-left mode drawing starts four character widths in from the parent's
            // right edge, and DrawText then steps leftwards; e.g. a 400 px wide parent with 50 px
            // characters places the first character at x = 200. Otherwise the first character sits
            // at x = 0.
            if (parent.getEnableRTLFormat())
                this.DrawDigits(getGaugeValue(), parent.getWidth() - 4.0f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,
                        (float) parent.getCharacterWidth(), this.getResources().getDisplayMetrics()), 0f);
            else
                this.DrawDigits(getGaugeValue(), 0, 0);
        }
    }

    /**
     * The character type this helper draws; each helper for another type returns its own.
     */
    CharacterTypes characterType() {
        return CharacterTypes.SegmentSeven;
    }

    /**
     * The segment table that DrawText reads, with one row per character of alpha.
     */
    byte[][] segmentData() {
        // Returns the shared static table, so a replacement passed to setSegmentTextData applies
        // to every instance on its next draw.
        return segmentTextData;
    }

    /**
     * Replaces the table for all instances; the new table needs a row of at least seven entries
     * for each index of alpha, because DrawText indexes it by alpha position and segment number.
     */
    public static void setSegmentTextData(byte[][] data) {
        segmentTextData = data;
    }

    /**
     * Builds a fresh table of 63 rows with seven entries each; entry k of a row says whether
     * segment k of segmentPoints is lit (1) or dimmed (0). New arrays are created on each call, so
     * changing a returned table does not alter the static one unless it is passed to
     * setSegmentTextData.
     */
    public static byte[][] getSegmentTextData() {
        byte[] A = {0, 1, 1, 1, 1, 1, 1};
        byte[] B = {1, 0, 0, 1, 1, 1, 1};
        byte[] C = {0, 0, 0, 0, 1, 1, 1};
        byte[] D = {0, 0, 1, 1, 1, 1, 1};
        byte[] E = {1, 1, 1, 0, 1, 1, 1};
        byte[] F = {1, 1, 0, 0, 0, 1, 1};
        byte[] G = {1, 1, 1, 1, 1, 0, 1};
        byte[] H = {1, 0, 0, 1, 0, 1, 1};
        byte[] I = {0, 0, 1, 1, 0, 0, 0};
        byte[] J = {0, 0, 1, 1, 1, 1, 0};
        byte[] K = {1, 1, 0, 1, 0, 1, 1};
        byte[] L = {1, 0, 0, 0, 0, 1, 0};
        byte[] M = {0, 1, 0, 1, 0, 1, 1};
        byte[] N = {0, 0, 0, 1, 0, 1, 1};
        byte[] O = {1, 1, 1, 1, 1, 1, 0};
        byte[] P = {1, 1, 1, 0, 0, 1, 1};
        byte[] Q = {1, 1, 1, 1, 0, 0, 1};
        byte[] R = {0, 0, 0, 0, 0, 1, 1};
        byte[] S = {1, 1, 0, 1, 1, 0, 1};
        byte[] T = {1, 0, 0, 0, 1, 1, 1};
        byte[] U = {0, 0, 0, 1, 1, 1, 0};
        byte[] V = {1, 0, 1, 0, 0, 0, 1};
        byte[] W = {0, 1, 1, 1, 1, 0, 1};
        byte[] X = {1, 0, 1, 1, 0, 1, 1};
        byte[] Y = {1, 0, 1, 1, 0, 0, 1};
        byte[] Z = {0, 1, 1, 0, 1, 1, 1};
        byte[] a = {1, 1, 1, 1, 0, 1, 1};
        byte[] b = {1, 1, 1, 1, 1, 1, 1};
        byte[] c = {1, 1, 0, 0, 1, 1, 0};
        byte[] d = {1, 1, 1, 1, 1, 1, 0};
        byte[] e = {1, 1, 0, 0, 1, 1, 1};
        byte[] f = {1, 1, 0, 0, 0, 1, 1};
        byte[] g = {1, 1, 0, 1, 1, 1, 0};
        byte[] h = {1, 0, 1, 1, 0, 1, 1};
        byte[] i = {0, 0, 1, 1, 0, 0, 0};
        byte[] j = {0, 1, 1, 1, 1, 1, 0};
        byte[] k = {1, 1, 0, 1, 0, 1, 1};
        byte[] l = {1, 0, 0, 0, 1, 1, 0};
        byte[] m = {0, 1, 0, 1, 0, 1, 1};
        byte[] n = {1, 1, 1, 1, 0, 1, 0};
        byte[] o = {1, 1, 1, 1, 1, 1, 0};
        byte[] p = {1, 1, 1, 0, 0, 1, 1};
        byte[] q = {1, 1, 1, 0, 1, 0, 1};
        byte[] r = {1, 1, 0, 0, 0, 1, 0};
        byte[] s = {1, 1, 0, 1, 1, 0, 1};
        byte[] t = {0, 1, 1, 1, 0, 0, 0};
        byte[] u = {1, 0, 1, 1, 1, 1, 0};
        byte[] v = {1, 0, 1, 1, 1, 1, 0};
        byte[] w = {0, 1, 1, 1, 1, 0, 1};
        byte[] x = {1, 0, 1, 1, 0, 1, 1};
        byte[] y = {1, 0, 1, 1, 1, 0, 1};
        byte[] z = {0, 1, 1, 0, 1, 1, 1};
        byte[] digit0 = {1, 1, 1, 1, 1, 1, 0};
        byte[] digit1 = {0, 0, 1, 1, 0, 0, 0};
        byte[] digit2 = {0, 1, 1, 0, 1, 1, 1};
        byte[] digit3 = {0, 1, 1, 1, 1, 0, 1};
        byte[] digit4 = {1, 0, 1, 1, 0, 0, 1};
        byte[] digit5 = {1, 1, 0, 1, 1, 0, 1};
        byte[] digit6 = {1, 1, 0, 1, 1, 1, 1};
        byte[] digit7 = {0, 1, 1, 1, 0, 0, 0};
        byte[] digit8 = {1, 1, 1, 1, 1, 1, 1};
        byte[] digit9 = {1, 1, 1, 1, 1, 0, 1};
        byte[] space = {0, 0, 0, 0, 0, 0, 0};

        byte[][] data = {A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, space};
        return data;
    }

    /**
     * Initialised once, when the class loads, from the built-in table.
     */
    static byte[][] segmentTextData = getSegmentTextData();

    public void DrawDigits(String text, float x, float y) {
        // TypedValue converts each point value to pixels for this display, so the same settings
        // give the same physical size on screens of different density.
        cwidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) parent.getCharacterWidth(), this.getResources().getDisplayMetrics());
        cheight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) parent.getCharacterHeight(), this.getResources().getDisplayMetrics());
        segmentthickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) parent.getSegmentStrokeWidth(), this.getResources().getDisplayMetrics());
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) parent.getCharactersSpacing(), this.getResources().getDisplayMetrics());
        // The geometry depends only on the sizes above, so it is rebuilt once per string rather
        // than once per character.
        buildSegments();

        char[] chars = text.toCharArray();
        // Each DrawText call returns the x where the next character starts, which chains the
        // characters left to right, or right to left in RTL mode; an empty string draws nothing.
        for (int cnt = 0; cnt < text.length(); cnt++) {
            x = this.DrawText(chars[cnt], x, y);
        }
    }

    /**
     * Builds segmentPoints for one character at (0, 0) from cwidth, cheight and segmentthickness.
     */
    void buildSegments() {
        // The polygons are built at the origin; DrawText adds the character's position when it
        // makes the paths.
        float xpos = 0.0f;
        float ypos = 0.0f;

        // Height left after three horizontal bars, split between the upper and lower verticals;
        // e.g. cheight 40 and thickness 4 give (40 - 12) / 2 = 14, so the upper verticals span y 4
        // to 18, the middle bar 18 to 22, the lower verticals 22 to 36 and the bottom bar 36 to
        // 40.
        float vsegmentheight = (cheight - (segmentthickness * 3.0f)) / 2.0f;
        // Fixed 2 px lengths over which the pointed ends taper, independent of the point sizes.
        float vedgeheight = 2.0f;
        float hsegmentwidth = cwidth - (segmentthickness * 2.0f);
        float hedgewidth = 2.0f;

        // Triangle style makes each segment a six-point hexagon whose ends come to a point halfway
        // across the bar, so neighbouring segments meet at their tips near the corners.
        if (parent.getStrokeType() == StrokeType.Triangle) {
            segmentPoints[0] = new PointF[]{new PointF(xpos + segmentthickness / 2.0f, ypos + segmentthickness),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness + vedgeheight),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness + vsegmentheight - vedgeheight),
                    new PointF(xpos + segmentthickness / 2.0f, ypos + segmentthickness + vsegmentheight),
                    new PointF(xpos, ypos + segmentthickness + vsegmentheight - vedgeheight),
                    new PointF(xpos, ypos + segmentthickness + vedgeheight)};
            segmentPoints[1] = new PointF[]{new PointF(xpos + segmentthickness + hedgewidth, ypos),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness / 2.0f),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos + segmentthickness),
                    new PointF(xpos + segmentthickness + hedgewidth, ypos + segmentthickness),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness / 2.0f)};
            segmentPoints[2] = new PointF[]{new PointF(xpos + cwidth - segmentthickness / 2.0f, ypos + segmentthickness),
                    new PointF(xpos + cwidth, ypos + segmentthickness + vedgeheight),
                    new PointF(xpos + cwidth, ypos + segmentthickness + vsegmentheight - vedgeheight),
                    new PointF(xpos + cwidth - segmentthickness / 2.0f, ypos + segmentthickness + vsegmentheight),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness + vsegmentheight - vedgeheight),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness + vedgeheight)};
            segmentPoints[3] = new PointF[]{new PointF(xpos + cwidth - segmentthickness / 2.0f, ypos + segmentthickness * 2.0f + vsegmentheight),
                    new PointF(xpos + cwidth, ypos + segmentthickness * 2.0f + vsegmentheight + vedgeheight),
                    new PointF(xpos + cwidth, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f - vedgeheight),
                    new PointF(xpos + cwidth - segmentthickness / 2.0f, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f - vedgeheight),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight + vedgeheight)};
            segmentPoints[4] = new PointF[]{new PointF(xpos + segmentthickness + hedgewidth, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f + segmentthickness / 2.0f),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos + segmentthickness * 3.0f + vsegmentheight * 2.0f),
                    new PointF(xpos + segmentthickness + hedgewidth, ypos + segmentthickness * 3.0f + vsegmentheight * 2.0f),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f + segmentthickness / 2.0f)};
            segmentPoints[5] = new PointF[]{new PointF(xpos + segmentthickness / 2.0f, ypos + segmentthickness * 2.0f + vsegmentheight),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight + vedgeheight),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f - vedgeheight),
                    new PointF(xpos + segmentthickness / 2.0f, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f),
                    new PointF(xpos, ypos + segmentthickness * 2.0f + vsegmentheight * 2.0f - vedgeheight),
                    new PointF(xpos, ypos + segmentthickness * 2.0f + vsegmentheight + vedgeheight)};
            segmentPoints[6] = new PointF[]{new PointF(xpos + segmentthickness + hedgewidth, ypos + segmentthickness + vsegmentheight),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos + segmentthickness + vsegmentheight),
                    new PointF(xpos + cwidth - segmentthickness, ypos + segmentthickness + segmentthickness / 2.0f + vsegmentheight),
                    new PointF(xpos + cwidth - segmentthickness - hedgewidth, ypos + segmentthickness * 2.0f + vsegmentheight),
                    new PointF(xpos + segmentthickness + hedgewidth, ypos + segmentthickness * 2.0f + vsegmentheight),
                    new PointF(xpos + segmentthickness, ypos + segmentthickness + segmentthickness / 2.0f + vsegmentheight)};
        } else {
            // Any other stroke type uses plain rectangles: verticals run half the height plus half
            // a thickness, so they overlap the middle bar, and the top, bottom and middle bars
            // span the full width, overlapping the verticals at the corners.
            segmentPoints[0] = new PointF[]{new PointF(xpos, ypos),
                    new PointF(xpos + segmentthickness, ypos),
                    new PointF(xpos + segmentthickness, ypos + cheight / 2.0f + segmentthickness / 2.0f),
                    new PointF(xpos, ypos + cheight / 2.0f + segmentthickness / 2.0f)};
            segmentPoints[1] = new PointF[]{new PointF(xpos, ypos),
                    new PointF(xpos + cwidth, ypos),
                    new PointF(xpos + cwidth, ypos + segmentthickness),
                    new PointF(xpos, ypos + segmentthickness)};
            segmentPoints[2] = new PointF[]{new PointF(xpos + cwidth - segmentthickness, ypos),
                    new PointF(xpos + cwidth, ypos),
                    new PointF(xpos + cwidth, ypos + cheight / 2.0f + segmentthickness / 2.0f),
                    new PointF(xpos + cwidth - segmentthickness, ypos + cheight / 2.0f + segmentthickness / 2.0f)};
            segmentPoints[3] = new PointF[]{new PointF(xpos + cwidth - segmentthickness, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + cwidth, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + cwidth, ypos + cheight),
                    new PointF(xpos + cwidth - segmentthickness, ypos + cheight)};
            segmentPoints[4] = new PointF[]{new PointF(xpos, ypos + cheight - segmentthickness),
                    new PointF(xpos + cwidth, ypos + cheight - segmentthickness),
                    new PointF(xpos + cwidth, ypos + cheight),
                    new PointF(xpos, ypos + cheight)};
            segmentPoints[5] = new PointF[]{new PointF(xpos, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + segmentthickness, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + segmentthickness, ypos + cheight),
                    new PointF(xpos, ypos + cheight)};
            segmentPoints[6] = new PointF[]{new PointF(xpos, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + cwidth, ypos + cheight / 2.0f - segmentthickness / 2.0f),
                    new PointF(xpos + cwidth, ypos + cheight / 2.0f + segmentthickness / 2.0f),
                    new PointF(xpos, ypos + cheight / 2.0f + segmentthickness / 2.0f)};
        }
    }

    /**
     * A bar with the 2 px taper of the seven-segment bars.
     */
    PointF[] bar(float x1, float y1, float x2, float y2) {
        return bar(x1, y1, x2, y2, 2.0f);
    }

    /**
     * Returns the polygon of a bar segmentthickness wide from (x1, y1) to (x2, y2): pointed at
     * both ends, over taper pixels, for the Triangle stroke type, a plain rectangle otherwise.
     */
    PointF[] bar(float x1, float y1, float x2, float y2, float taper) {
        // Length of the bar; equal end points give zero here and make the unit vector below NaN,
        // so the two ends must differ.
        float length = (float) Math.hypot(x2 - x1, y2 - y1);
        float half = segmentthickness / 2.0f;
        float ux = (x2 - x1) / length, uy = (y2 - y1) / length;
        // (ax, ay) runs the taper along the bar, (nx, ny) half a thickness across it.
        float ax = ux * taper, ay = uy * taper;
        float nx = -uy * half, ny = ux * half;
        // Triangle gives a hexagon whose tips are the end points themselves and whose sides start
        // taper pixels in; e.g. (0,0) to (10,0) with thickness 4 and taper 2 gives (0,0), (2,2),
        // (8,2), (10,0), (8,-2), (2,-2).
        if (parent.getStrokeType() == StrokeType.Triangle) {
            return new PointF[]{new PointF(x1, y1), new PointF(x1 + ax + nx, y1 + ay + ny),
                    new PointF(x2 - ax + nx, y2 - ay + ny), new PointF(x2, y2),
                    new PointF(x2 - ax - nx, y2 - ay - ny), new PointF(x1 + ax - nx, y1 + ay - ny)};
        }
        // Otherwise a rectangle offset half a thickness to each side of the line; the same example
        // gives (0,2), (10,2), (10,-2), (0,-2).
        return new PointF[]{new PointF(x1 + nx, y1 + ny), new PointF(x2 + nx, y2 + ny),
                new PointF(x2 - nx, y2 - ny), new PointF(x1 - nx, y1 - ny)};
    }

    public float DrawText(char value, float xpos, float ypos) {
        // A character not in alpha keeps index 0 and so draws with the first row of the table; the
        // loop does not break, but alpha holds each character once, so at most one index matches.
        int num = 0;
        for (int i = 0; i < alpha.length; i++) {
            if (alpha[i] == value) {
                num = i;
            }
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The first pass fills segments whose entry is 0 in the dimmed color; they are drawn
        // before the lit ones so that lit segments paint on top where polygons overlap.
        for (int cnt = 0; cnt < segmentPoints.length; cnt++) {
            Path path = new Path();
            // The path traces the stored polygon point by point, shifted to this character's
            // position, and returns to its first point to close the outline.
            path.moveTo(segmentPoints[cnt][0].x + xpos, segmentPoints[cnt][0].y + ypos);
            for (int i = 1; i < segmentPoints[cnt].length; i++) {
                path.lineTo(segmentPoints[cnt][i].x + xpos, segmentPoints[cnt][i].y + ypos);
            }
            path.lineTo(segmentPoints[cnt][0].x + xpos, segmentPoints[cnt][0].y + ypos);

            if (segmentData()[num][cnt] == 0) {
                // setAlpha comes after setColor because setColor also replaces the paint's alpha;
                // with alpha 0 the dimmed segments are fully transparent.
                paint.setColor(parent.getDimmedSegmentColor());
                paint.setAlpha(parent.getDimmedSegmentAlpha());
                drawCanvas.drawPath(path, paint);
            }
        }


        // The second pass fills entries equal to 1 in the stroke color; an entry with any other
        // value is drawn in neither pass.
        for (int cnt = 0; cnt < segmentPoints.length; cnt++) {
            Path path = new Path();
            path.moveTo(segmentPoints[cnt][0].x + xpos, segmentPoints[cnt][0].y + ypos);
            for (int i = 1; i < segmentPoints[cnt].length; i++) {
                path.lineTo(segmentPoints[cnt][i].x + xpos, segmentPoints[cnt][i].y + ypos);
            }
            path.lineTo(segmentPoints[cnt][0].x + xpos, segmentPoints[cnt][0].y + ypos);
            if (segmentData()[num][cnt] == 1) {
                // setColor brings back the stroke color's own alpha, so the dimmed alpha from the
                // first pass does not carry over.
                paint.setColor(parent.getCharacterStroke());
                drawCanvas.drawPath(path, paint);
            }
        }

        // Advances by one character width plus spacing, leftwards in RTL mode; e.g. with cwidth 50
        // and spacing 10 the next character starts 60 px away.
        if (parent.getEnableRTLFormat())
            xpos -= (cwidth + spacing);
        else
            xpos += (cwidth + spacing);
        return xpos;
    }

}
