/*
 * Robolectric tests that build one linear gauge with a single scale, a coloured range, a bar
 * pointer, a symbol pointer and a text header, render it with Render.draw and check which colours
 * land at pixel positions computed by at(). Each test calls gauge() to configure the shared scale
 * and pointer fields, draws, then changes those same objects and draws again to check that the
 * change reaches the picture. The animation test pauses the choreographer and advances the main
 * looper in 20 ms steps, so the symbol's animated value can be read partway through its move.
 */
package com.evdevex.gauges.SfLinearGauge;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.evdevex.gauges.Render;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws 600 x 300 horizontal and 300 x 600 vertical gauges over 0..100. The track runs from 30 to
 * 570 px, 5.4 px a unit, from the left or from the bottom, centred on 150 px across; the bar is
 * 10 px thick.
 */
@RunWith(RobolectricTestRunner.class)
public class LinearGaugeTest {

    /**
     * Every part gets its own colour, so a pixel's colour alone tells which part was drawn there;
     * the assertions rely on no two parts sharing one.
     */
    static final int BAR = Color.GRAY, RANGE = Color.GREEN, MAJOR = Color.RED, MINOR = Color.MAGENTA,
            LABEL = Color.rgb(128, 64, 0), BAR_POINTER = Color.BLUE, SYMBOL = Color.BLACK,
            FRAME = Color.YELLOW, HEADER = Color.rgb(0, 128, 128);

    /**
     * JUnit makes a new test instance for each test, so these objects start fresh each time;
     * gauge() sets only the properties it names, so anything a test sets beforehand is kept.
     */
    LinearScale scale = new LinearScale();
    BarPointer bar = new BarPointer();
    SymbolPointer symbol = new SymbolPointer();

    /**
     * The returned gauge is wired to the shared scale, bar and symbol fields, so later setters on
     * those fields act on this gauge.
     */
    SfLinearGauge gauge(SfLinearGauge.Orientation orientation) {
        SfLinearGauge gauge = new SfLinearGauge(RuntimeEnvironment.getApplication());
        gauge.setOrientation(orientation);
        gauge.setFrameBackgroundColor(FRAME);
        scale.setScaleBarSize(10);
        scale.setScaleBarColor(BAR);
        scale.setLabelColor(LABEL);
        scale.setLabelPrefix("<");
        scale.setLabelPostfix("%");
        scale.getMajorTickSettings().setColor(MAJOR);
        scale.getMinorTickSettings().setColor(MINOR);
        LinearRange range = new LinearRange();
        range.setStartValue(60);
        range.setEndValue(100);
        range.setColor(RANGE);
        range.setEndWidth(50);
        scale.setRanges(new ArrayList<>(List.of(range)));
        bar.setValue(40);
        bar.setColor(BAR_POINTER);
        bar.setStrokeWidth(6);
        symbol.setValue(70);
        symbol.setColor(SYMBOL);
        scale.setPointers(new ArrayList<>(List.of(bar, symbol)));
        gauge.setScales(new ArrayList<>(List.of(scale)));
        LinearLabel header = new LinearLabel();
        header.setText("Fuel");
        header.setColor(HEADER);
        header.setPosition(new PointF(0.8f, 0.9f));
        gauge.setHeaders(new ArrayList<>(List.of(header)));
        return gauge;
    }

    /**
     * Maps a scale value to its pixel along the track, for example at(40) = 30 + 216 = 246 and
     * at(100) = 570; vertical checks use 600 - at(v) because that track runs up from the bottom.
     */
    static double at(double value) {
        return 30 + 5.4 * value;
    }

    @Test
    public void horizontalGaugeShowsItsScalePointersFrameAndHeader() {
        Render r = Render.draw(gauge(SfLinearGauge.Orientation.Horizontal), 600, 300, "linear-horizontal");
        // y = 148 lies within the 10 px bar centred on 150, which spans 145 to 155.
        assertTrue("bar", r.at(BAR, at(90), 148));
        assertTrue("range below the bar", r.at(RANGE, at(80), 170));
        assertFalse("range ends at its end value's width", r.at(RANGE, at(80), 198));
        assertTrue("major tick at 20 above the bar", r.shows(MAJOR, at(20), 138));
        // at(20 + 20/3) is about 174 px, a third of the way to the next major tick.
        assertTrue("minor ticks between", r.shows(MINOR, at(20 + 20.0 / 3), 138));
        // at(30) = 192 falls between the minor ticks at about 26.7 and 33.3, so neither tick
        // colour may appear there.
        assertFalse("none further", r.shows(MAJOR, at(30), 138) || r.shows(MINOR, at(30), 138));
        // The header text is drawn first, followed by the labels at every 20 units with the prefix
        // and postfix applied.
        assertEquals(Arrays.asList("Fuel", "<0%", "<20%", "<40%", "<60%", "<80%", "<100%"), r.texts);
        // Index 4 is "<60%", whose x must sit within half a pixel of at(60) = 354.
        assertEquals(at(60), r.textPositions.get(4).x, 0.5);
        assertTrue("label above the ticks", r.textPositions.get(4).y < 130);
        // The bar pointer fills up to 40: at(39) = 240.6 is covered and at(41) = 251.4 is not.
        assertTrue("bar pointer up to 40", r.at(BAR_POINTER, at(39), 150));
        assertFalse(r.at(BAR_POINTER, at(41), 150));
        assertTrue("symbol at 70", r.at(SYMBOL, at(70), 160));
        assertTrue("frame", r.at(FRAME, 5, 5));
        // The header's fractional position (0.8, 0.9) of a 600 x 300 view is about (480, 270),
        // inside this box.
        assertTrue("header", r.count(HEADER, 460, 250, 500, 272) > 0);

        // A scale and a pointer dropped and then added back are drawn again.
        SfLinearGauge gauge = scale.gauge;
        // The bar pointer and then the scale are removed, and both are added back in reverse
        // order.
        scale.setPointers(new ArrayList<>(List.of(symbol)));
        gauge.setScales(new ArrayList<>());
        gauge.setScales(new ArrayList<>(List.of(scale)));
        scale.setPointers(new ArrayList<>(List.of(bar, symbol)));
        // In a parent other than a LinearLayout, laid out again.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(gauge);
        // The first draw lays the gauge out inside the FrameLayout; requestLayout then forces a
        // second pass before the checked draw.
        Render.draw(parent, 600, 300, "linear-in-frame");
        gauge.requestLayout();
        r = Render.draw(parent, 600, 300, "linear-added-back");
        assertTrue("scale", r.at(BAR, at(90), 148));
        assertTrue("bar pointer", r.at(BAR_POINTER, at(39), 150));
    }

    @Test
    public void verticalGaugeRunsUpFromTheBottom() {
        Render r = Render.draw(gauge(SfLinearGauge.Orientation.Vertical), 300, 600, "linear-vertical");
        // 600 - at(90) = 84, near the top of the vertical track.
        assertTrue("bar", r.at(BAR, 148, 600 - at(90)));
        assertTrue("range right of the bar", r.at(RANGE, 170, 600 - at(80)));
        assertTrue("major tick at 20 left of the bar", r.shows(MAJOR, 138, 600 - at(20)));
        assertTrue("minor tick", r.shows(MINOR, 138, 600 - at(20 + 20.0 / 3)));
        assertEquals("<60%", r.texts.get(4));
        assertTrue("label left of the ticks", r.textPositions.get(4).x < 130);
        assertTrue("bar pointer up from the bottom", r.at(BAR_POINTER, 150, 600 - at(39)));
        assertFalse(r.at(BAR_POINTER, 150, 600 - at(41)));
        assertTrue("symbol at 70", r.at(SYMBOL, 160, 600 - at(70)));

        // The negative offset with a 20 px stroke puts the symbol on the left of the bar at x =
        // 100.
        symbol.setOffset(-0.1);
        symbol.setStrokeWidth(20);
        r = Render.draw(scale.gauge, 300, 600, "linear-vertical-symbol-left");
        assertTrue("wide symbol left of the bar, pointing right", r.at(SYMBOL, 100, 600 - at(70)));
    }

    @Test
    public void showFlagsHideEachPartOfTheScale() {
        // Set before gauge(), which leaves these flags untouched, so they still hold when the
        // gauge is drawn.
        scale.setShowScale(false);
        scale.setShowTicks(false);
        scale.setShowLabels(false);
        Render r = Render.draw(gauge(SfLinearGauge.Orientation.Horizontal), 600, 300, "linear-hidden");
        assertEquals(0, r.count(BAR) + r.count(MAJOR) + r.count(MINOR) + r.count(LABEL));
        assertEquals(Arrays.asList("Fuel"), r.texts);
        assertTrue("ranges stay", r.count(RANGE) > 0);
    }

    @Test
    public void setValueMovesThePointersAnimatedWhenAsked() {
        SfLinearGauge gauge = gauge(SfLinearGauge.Orientation.Horizontal);
        Render.draw(gauge, 600, 300, "linear-before");
        bar.setValue(20);
        Render r = Render.draw(gauge, 600, 300, "linear-moved");
        assertTrue(r.at(BAR_POINTER, at(19), 150));
        assertFalse(r.at(BAR_POINTER, at(21), 150));

        symbol.setEnableAnimation(true);
        symbol.setValue(90);
        // With the choreographer paused, frames advance only as the looper is idled: 13 steps of
        // 20 ms here, 260 ms in all.
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 250; i += 20) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
        // Reads the pointer's current animated value rather than its target of 90.
        float halfway = symbol.pointerRender.getValue();
        assertTrue("between 70 and 90: " + halfway, halfway > 70 && halfway < 90);
        // 25 more steps add 500 ms, enough for the symbol to reach 90 before the last draw.
        for (int i = 0; i < 500; i += 20) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
        assertTrue(Render.draw(gauge, 600, 300, "linear-animated").at(SYMBOL, at(90), 160));
    }
}
