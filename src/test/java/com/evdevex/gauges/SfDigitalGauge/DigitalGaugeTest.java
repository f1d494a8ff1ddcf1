/*
 * Robolectric tests that draw digital gauges with lit segments in red and unlit ones in opaque
 * blue. Each then probes single pixels at coordinates derived from the character sizes given in
 * the class comment. They cover seven-, fourteen- and sixteen-segment and 8 x 8 dot-matrix
 * characters, both stroke types, the size and spacing setters, right-to-left layout and the value
 * drawn before any is set. Each test takes a fresh gauge from gauge().
 */
package com.evdevex.gauges.SfDigitalGauge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.evdevex.gauges.Render;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the default sizes a character is 25 pt = 55.6 px square, its segments 4.4 px thick, and
 * the next character starts 66.7 px further on.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalGaugeTest {

    static final int LIT = Color.RED, DIMMED = Color.BLUE;

    static SfDigitalGauge gauge() {
        SfDigitalGauge gauge = new SfDigitalGauge(RuntimeEnvironment.getApplication());
        gauge.setCharacterStroke(LIT);
        gauge.setDimmedSegmentColor(DIMMED);
        // Alpha 255 makes unlit segments opaque blue so probes find them; alpha 0 later hides
        // them, leaving the white background.
        gauge.setDimmedSegmentAlpha(255);
        return gauge;
    }

    @Test
    public void sevenSegmentCharactersLightTheirSegments() {
        SfDigitalGauge gauge = gauge();
        gauge.setValue("81");
        Render r = Render.draw(gauge, 300, 60, "digital-seven-81");
        // x 27.8 is half of 55.6 and y 2.2 half of the 4.4 px stroke: the middle of the top bar.
        assertTrue("top of 8", r.at(LIT, 27.8, 2.2));
        assertTrue("middle of 8", r.at(LIT, 27.8, 27.8));
        assertTrue("top of 1 dimmed", r.at(DIMMED, 66.7 + 27.8, 2.2));
        assertTrue("right of 1", r.at(LIT, 66.7 + 53.3, 15));
        // Triangle strokes taper the segment ends, leaving the corner at (1.5, 1.5) unlit;
        // Rectangle later fills it.
        assertFalse("tapered corner", r.at(LIT, 1.5, 1.5));

        gauge.setDimmedSegmentAlpha(0);
        gauge.setStrokeType(StrokeType.Rectangle);
        r = Render.draw(gauge, 300, 60, "digital-seven-81-rectangle");
        assertTrue("square corner", r.at(LIT, 1.5, 1.5));
        assertTrue("unlit segments hidden", r.at(Color.WHITE, 66.7 + 27.8, 2.2));
    }

    @Test
    public void sizesAndRightToLeftPlaceTheCharacters() {
        SfDigitalGauge gauge = gauge();
        gauge.setValue("81");
        gauge.setCharacterWidth(40);
        gauge.setCharacterHeight(20);
        gauge.setSegmentStrokeWidth(4);
        gauge.setCharactersSpacing(10);
        Render r = Render.draw(gauge, 400, 60, "digital-seven-sizes");
        // 40 pt = 88.9 px wide, 20 pt = 44.4 px tall.
        assertTrue("top of 8", r.at(LIT, 44.4, 4));
        // The next character starts width 40 plus spacing 10 = 50 pt = 111.1 px on.
        assertTrue("1 starts 50 pt on", r.at(DIMMED, 111.1 + 44.4, 4));
        assertTrue("bottom of 8", r.at(LIT, 44.4, 40));
        // y 47 lies below the 44.4 px tall character, so nothing lit is there.
        assertFalse(r.at(LIT, 44.4, 47));

        gauge.setEnableRTLFormat(true);
        // The first character starts 4 character widths, 355.6 px, from the right edge.
        r = Render.draw(gauge, 600, 60, "digital-seven-rtl");
        // 600 - 355.6 = 244.4 is the first character's left edge; the second, the 1, is placed
        // 111.1 px to its left.
        assertTrue("8 on the right", r.at(LIT, 244.4 + 44.4, 4));
        assertTrue("1 to its left", r.at(DIMMED, 244.4 - 111.1 + 44.4, 4));
    }

    @Test
    public void defaultValueIsDrawnBeforeAnyIsSet() {
        Render r = Render.draw(gauge(), 700, 60, "digital-default");
        assertTrue("top of E", r.at(LIT, 27.8, 2.2));
        // The E drawn by default lights its top bar but leaves its lower right segment dimmed.
        assertTrue("lower right of E dimmed", r.at(DIMMED, 53.3, 40));
    }

    @Test
    public void fourteenSegmentCharactersHaveDiagonals() {
        SfDigitalGauge before = gauge();
        before.setCharacterType(CharacterTypes.SegmentFourteen);
        before.setValue("XH");
        SfDigitalGauge after = gauge();
        after.setValue("XH");
        after.setCharacterType(CharacterTypes.SegmentFourteen);
        // One gauge sets the type before the value and the other after; both must draw the same
        // segments.
        for (SfDigitalGauge gauge : new SfDigitalGauge[]{before, after}) {
            Render r = Render.draw(gauge, 300, 60, "digital-fourteen-XH");
            // (16.7, 15) lies on the diagonal from the upper left corner toward the centre, which
            // X lights and H leaves dimmed.
            assertTrue("upper left diagonal of X", r.at(LIT, 16.7, 15));
            assertTrue("upper left diagonal of H dimmed", r.at(DIMMED, 66.7 + 16.7, 15));
            assertTrue("middle of H", r.at(LIT, 66.7 + 15, 27.8));
        }
    }

    @Test
    public void sixteenSegmentCharactersSplitTheTopBar() {
        SfDigitalGauge gauge = gauge();
        gauge.setCharacterType(CharacterTypes.SegmentSixteen);
        gauge.setValue("fT");
        Render r = Render.draw(gauge, 300, 60, "digital-sixteen-fT");
        // The sixteen-segment top bar splits at 27.8 px; f lights only the right half, T both
        // halves.
        assertTrue("left half of the top of f dimmed", r.at(DIMMED, 15, 2.2));
        assertTrue("right half lit", r.at(LIT, 40.5, 2.2));
        assertTrue("both halves of T", r.at(LIT, 66.7 + 15, 2.2) && r.at(LIT, 66.7 + 40.5, 2.2));
    }

    @Test
    public void splitBarsAndDiagonalsKeepTheirDirectionAtThickStrokes() {
        // 14 x 24 pt characters with 3 pt strokes: 31.1 x 53.3 px, 6.7 px thick; M starts at 42.2.
        for (CharacterTypes type : new CharacterTypes[]{CharacterTypes.SegmentFourteen, CharacterTypes.SegmentSixteen}) {
            for (StrokeType stroke : StrokeType.values()) {
                SfDigitalGauge gauge = gauge();
                gauge.setCharacterType(type);
                gauge.setStrokeType(stroke);
                gauge.setCharacterWidth(14);
                gauge.setCharacterHeight(24);
                gauge.setSegmentStrokeWidth(3);
                gauge.setValue("8M");
                Render r = Render.draw(gauge, 120, 60, "digital-thick-8M-" + type + "-" + stroke);
                String name = type + " " + stroke;
                // Probes on both sides of the 15.6 px centre line check that each half of the
                // split middle bar lies along y 26.7, half of 53.3, and the top bar along y 3.3,
                // half the stroke.
                assertTrue(name + ": left half of the middle of 8", r.at(LIT, 9, 26.7) && r.at(LIT, 13.5, 26.7));
                assertTrue(name + ": right half of the middle of 8", r.at(LIT, 17.6, 26.7) && r.at(LIT, 22, 26.7));
                assertTrue(name + ": left of the top of 8", r.at(LIT, 9, 3.3) && r.at(LIT, 13.5, 3.3));
                // The second point is lower and further right, checking that the M's diagonal
                // slopes down from its upper left.
                assertTrue(name + ": upper left diagonal of M", r.at(LIT, 42.2 + 8.1, 10.8) && r.at(LIT, 42.2 + 10.8, 19.2));
            }
        }
    }

    @Test
    public void dotMatrixCharactersLightTheirDots() {
        SfDigitalGauge gauge = gauge();
        gauge.setValue("H");
        gauge.setCharacterType(CharacterTypes.EightCrossEightDotMatrix);
        gauge.setStrokeType(StrokeType.Rectangle);
        // Dots sit in the middle of 6.9 px cells.
        Render r = Render.draw(gauge, 300, 60, "digital-dots-H");
        // Cells are 55.6 / 8 = 6.95 px, so centres lie at (n + 0.5) × 6.95: column 3 at 24.3, row
        // 0 at 3.5 and column 1 at 10.4, while 13.9, the border between columns 1 and 2, is a gap.
        assertTrue("row 3, column 3 lit", r.at(LIT, 24.3, 24.3));
        assertTrue("row 0, column 3 dimmed", r.at(DIMMED, 24.3, 3.5));
        assertTrue("row 0, column 1 lit", r.at(LIT, 10.4, 3.5));
        assertTrue("gap between dots", r.at(Color.WHITE, 13.9, 3.5));
    }

    @Test
    public void helloInEveryType() {
        for (CharacterTypes type : CharacterTypes.values()) {
            SfDigitalGauge gauge = gauge();
            gauge.setCharacterType(type);
            // Alpha 40 keeps unlit segments faint; the count looks only for the lit colour.
            gauge.setDimmedSegmentAlpha(40);
            gauge.setValue("HELLO 42");
            Render r = Render.draw(gauge, 540, 60, "digital-HELLO-42-" + type);
            for (int character = 0; character < 8; character++) {
                boolean space = character == 5;
                assertTrue(type + " character " + character,
                        space != r.count(LIT, (int) (character * 66.7), 0, (int) (character * 66.7 + 55), 56) > 0);
            }
        }
    }
}
