package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

/**
 * Draws a string as fourteen-segment characters for an SfDigitalGauge: the seven-segment frame
 * with a split middle bar, two centre bars and four diagonals. It draws nothing until parent is
 * set and the parent's character type is SegmentFourteen.
 */
public class FourteenSegmentHelper extends SevenSegmentHelper {

    public FourteenSegmentHelper(Context context) {
        super(context);
    }

    public FourteenSegmentHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    CharacterTypes characterType() {
        return CharacterTypes.SegmentFourteen;
    }

    @Override
    byte[][] segmentData() {
        return SEGMENT_DATA;
    }

    /**
     * Index 0 is the upper left bar, 1 the top, 2 the upper right, 3 the lower right, 4 the
     * bottom, 5 the lower left, 6 the left and 7 the right half of the middle bar, 8 the upper
     * left diagonal, 9 the upper centre bar, 10 the upper right diagonal, 11 the lower left
     * diagonal, 12 the lower centre bar and 13 the lower right diagonal.
     */
    @Override
    void buildSegments() {
        float left = segmentthickness / 2.0f;
        float right = cwidth - segmentthickness / 2.0f;
        float top = segmentthickness / 2.0f;
        float bottom = cheight - segmentthickness / 2.0f;
        float centre = cwidth / 2.0f;
        float middle = cheight / 2.0f;
        // As in the seven-segment shapes, each bar runs between its neighbours' edges, half a
        // thickness from their centre lines, and the halves of a split bar meet at the centre.
        float gap = segmentthickness / 2.0f;
        segmentPoints = new PointF[][]{
                bar(left, top + gap, left, middle - gap),
                bar(left + gap, top, right - gap, top),
                bar(right, top + gap, right, middle - gap),
                bar(right, middle + gap, right, bottom - gap),
                bar(left + gap, bottom, right - gap, bottom),
                bar(left, middle + gap, left, bottom - gap),
                bar(left + gap, middle, centre, middle),
                bar(centre, middle, right - gap, middle),
                bar(left + gap, top + gap, centre - gap, middle - gap),
                bar(centre, top + gap, centre, middle - gap),
                bar(right - gap, top + gap, centre + gap, middle - gap),
                bar(centre - gap, middle + gap, left + gap, bottom - gap),
                bar(centre, middle + gap, centre, bottom - gap),
                bar(centre + gap, middle + gap, right - gap, bottom - gap)};
    }

    /**
     * One row per character of alpha, in its order; 1 lights the segment of that index.
     */
    static final byte[][] SEGMENT_DATA = {
            {0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 0}, // a
            {1, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // b
            {0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // c
            {0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // d
            {1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // e
            {0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 0, 1, 0}, // f
            {1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // g
            {1, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // h
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}, // i
            {0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, // j
            {0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1}, // k
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0}, // l
            {0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1, 0}, // m
            {0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // n
            {0, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // o
            {1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // p
            {1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // q
            {0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // r
            {0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1}, // s
            {1, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // t
            {0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // u
            {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0}, // v
            {0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1}, // w
            {0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1}, // x
            {1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // y
            {0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0}, // z
            {1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // A
            {0, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0}, // B
            {1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // C
            {0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0}, // D
            {1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0}, // E
            {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0}, // F
            {1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0}, // G
            {1, 0, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // H
            {0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0}, // I
            {0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // J
            {1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1}, // K
            {1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // L
            {1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0}, // M
            {1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1}, // N
            {1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // O
            {1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // P
            {1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1}, // Q
            {1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1}, // R
            {1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // S
            {0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0}, // T
            {1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, // U
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0}, // V
            {1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1}, // W
            {0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1}, // X
            {0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0}, // Y
            {0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0}, // Z
            {1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0}, // 0
            {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0}, // 1
            {0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // 2
            {0, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0}, // 3
            {1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // 4
            {1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // 5
            {1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // 6
            {0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, // 7
            {1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0}, // 8
            {1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0}, // 9
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, // space
    };
}
