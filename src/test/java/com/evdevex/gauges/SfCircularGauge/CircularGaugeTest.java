/*
 * Robolectric tests that build circular gauges of each type and draw them through Render into
 * bitmaps. Each gauge has one scale, one range and two pointers in distinct colours, and the tests
 * check which colour lands at points computed from the scale's geometry. The scale, needle and
 * rangePointer fields are shared: gauge() configures them, and tests keep changing them between
 * draws and then redraw. JUnit creates a new instance for each test, so each test starts with
 * fresh ones. The helpers x and y turn a radius and a value into pixels for the Default layout,
 * and advance steps animation frames.
 */
package com.evdevex.gauges.SfCircularGauge;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import com.evdevex.gauges.Render;
import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;
import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;
import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws 400 x 400 gauges. For the Default type the scale's centre is (200, 200) and its radius
 * 200: value v lies at 135 + 2.7 v degrees, the rim fills radii 180 to 200, the ticks start at
 * radius 180 and the 0.3-offset range is centred on radius 135.
 */
@RunWith(RobolectricTestRunner.class)
public class CircularGaugeTest {

    /**
     * Distinct colours let Render's probes tell the parts apart; KNOB is given to no part in
     * gauge(), so the knob checks expect the gauge's own knob to be within 40 per channel of dark
     * grey.
     */
    static final int RIM = Color.BLUE, RANGE = Color.GREEN, MAJOR = Color.RED, MINOR = Color.MAGENTA,
            LABEL = Color.rgb(128, 64, 0), NEEDLE = Color.BLACK, KNOB = Color.DKGRAY, ARC = Color.CYAN,
            HEADER = Color.rgb(255, 128, 0);

    CircularScale scale = new CircularScale();
    NeedlePointer needle = new NeedlePointer();
    RangePointer rangePointer = new RangePointer();

    /**
     * Reconfigures the shared scale and pointers: test colours, minor ticks of size 4, one range
     * from 60 to 100 at offset 0.3, a range pointer at 45 and a needle at 30. Both pointers have
     * animation off so the first draw shows their values. The gauge's type and scale are set last.
     */
    SfCircularGauge gauge(GaugeType type) {
        SfCircularGauge gauge = new SfCircularGauge(RuntimeEnvironment.getApplication());
        scale.setRimColor(RIM);
        scale.setLabelColor(LABEL);
        scale.getMajorTickSettings().setColor(MAJOR);
        scale.getMinorTickSettings().setColor(MINOR);
        scale.getMinorTickSettings().setSize(4);
        CircularRange range = new CircularRange();
        range.setStartValue(60);
        range.setEndValue(100);
        range.setColor(RANGE);
        range.setOffset(0.3);
        scale.setCircularRanges(new ArrayList<>(List.of(range)));
        needle.setValue(30);
        needle.setColor(NEEDLE);
        needle.setEnableAnimation(false);
        rangePointer.setValue(45);
        rangePointer.setColor(ARC);
        rangePointer.setEnableAnimation(false);
        scale.setCircularPointers(new ArrayList<>(List.of(rangePointer, needle)));
        gauge.setGaugeType(type);
        gauge.setCircularScales(new ArrayList<>(List.of(scale)));
        return gauge;
    }

    /**
     * Pixel x on the Default 400 x 400 scale, with angle 135 + 2.7 v degrees: 0 lies at 135 (lower
     * left) and 100 at 405, that is 45 (lower right), over a 270 degree sweep; radius 190 at value
     * 50 gives angle 270 and x 200.
     */
    static double x(double radius, double value) {
        return 200 + radius * Math.cos(Math.toRadians(135 + 2.7 * value));
    }

    /**
     * y grows downwards, so radius 190 at value 50 gives 200 - 190 = 10, the top of the rim.
     */
    static double y(double radius, double value) {
        return 200 + radius * Math.sin(Math.toRadians(135 + 2.7 * value));
    }

    @Test
    public void defaultScaleShowsRimRangeTicksAndLabelsAtTheirValues() {
        Render r = Render.draw(gauge(GaugeType.Default), 400, 400, "circular-Default");
        assertTrue("rim at 50", r.shows(RIM, x(190, 50), y(190, 50)));
        // (200, 390) is at 90 degrees, straight below the centre, which the sweep from 135 to 405
        // leaves out.
        assertFalse("no rim in the gap below the centre", r.shows(RIM, 200, 390));
        assertTrue("range at 80", r.shows(RANGE, x(135, 80), y(135, 80)));
        assertFalse("no range at 40", r.shows(RANGE, x(135, 40), y(135, 40)));
        // Radius 177 is 3 px inside radius 180, where the ticks start, so the probe lands on the
        // tick's inner part.
        assertTrue("major tick at 0", r.shows(MAJOR, x(177, 0), y(177, 0)));
        assertTrue("minor tick at 5", r.shows(MINOR, x(178, 5), y(178, 5)));
        // 5 lies between two majors and carries a minor tick; 10 is a major position, where no
        // minor colour may show.
        assertFalse("no minor tick at 10", r.shows(MINOR, x(178, 10), y(178, 10)));
        // Render records every drawText call, so the labels come in drawing order from 0 to 100.
        assertEquals(Arrays.asList("0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"), r.texts);
        // Label 50 at 270 degrees sits straight above the centre, inside the ticks.
        assertTrue("label 50 at the top", r.count(LABEL, 185, 30, 215, 52) > 0);

        scale.setStartAngle(180);
        scale.setSweepAngle(180);
        // The gauge made by gauge() was not kept, so it is reached through the scale's mGauge
        // reference.
        Render turned = Render.draw(scale.mGauge, 400, 400, "circular-Default-180");
        // (10, 200) is radius 190 at 180 degrees, the new start; the old start at 135 degrees now
        // lies outside the 180 to 360 sweep.
        assertTrue("rim where the new start is", turned.shows(RIM, 10, 200));
        assertFalse("none left of the old start", turned.shows(RIM, x(190, 0), y(190, 0)));
    }

    @Test
    public void everyOtherGaugeTypeDrawsItsOwnLayoutWhateverTheScaleAngles() {
        for (GaugeType type : GaugeType.values()) {
            if (type == GaugeType.Default) {
                continue;
            }
            Render r = Render.draw(gauge(type), 400, 400, "circular-" + type);
            // Every part's colour except the knob's must appear somewhere.
            for (int color : new int[]{RIM, RANGE, MAJOR, MINOR, LABEL, NEEDLE, ARC}) {
                assertTrue(type + " shows " + Integer.toHexString(color), r.count(color) > 0);
            }
            scale.setStartAngle(0);
            scale.setSweepAngle(90);
            // Redrawing after changing the angles must give an identical bitmap, so these types
            // set their own arc.
            assertTrue(type + " ignores the scale's angles",
                    r.bitmap.sameAs(Render.draw(scale.mGauge, 400, 400, "circular-" + type + "-angles").bitmap));
            // A fresh scale makes the next type start from the default angles, since gauge() only
            // configures whatever scale the field holds.
            scale = new CircularScale();
        }
        // North in a square view: the upper half circle centred on the bottom edge, value v at
        // 180 + 1.8 v degrees.
        Render north = Render.draw(gauge(GaugeType.North), 400, 400, "circular-North");
        // With the centre at (200, 400), value 50 is at 270 degrees: rim radius 190 gives y 210
        // and tick radius 177 gives y 223.
        assertTrue("rim at the top", north.shows(RIM, 200, 210));
        assertTrue("major tick at 50 below it", north.shows(MAJOR, 200, 223));
        // Value 80 gives 180 + 1.8 × 80 = 324 degrees, probed at the range's radius 135 about the
        // bottom-edge centre.
        assertTrue("range at 80", north.shows(RANGE, 200 + 135 * Math.cos(Math.toRadians(324)),
                400 + 135 * Math.sin(Math.toRadians(324))));
        assertTrue("knob on the bottom edge", north.shows(KNOB, 200, 396));
    }

    @Test
    public void pointersAreDrawnAtTheirValuesAndSetValueMovesThem() {
        SfCircularGauge gauge = gauge(GaugeType.Default);
        Render r = Render.draw(gauge, 400, 400, "circular-pointers");
        // Radius 80 is part way along the needle toward 30; the knob covers the centre.
        assertTrue("needle halfway to 30", r.at(NEEDLE, x(80, 30), y(80, 30)));
        assertTrue("knob", r.at(KNOB, 200, 200));
        // The arc runs at radius 195 from 0 to its value 45, so 20 lies inside it and 60 outside.
        assertTrue("range pointer at 20", r.at(ARC, x(195, 20), y(195, 20)));
        assertFalse("range pointer ends at 45", r.shows(ARC, x(195, 60), y(195, 60)));

        needle.setValue(80);
        rangePointer.setValue(70);
        // setValue alone must mark the needle's renderer dirty, before any draw.
        assertTrue("setValue redraws the needle", needle.mPointerRenderer.isDirty());
        r = Render.draw(gauge, 400, 400, "circular-pointers-moved");
        assertTrue(r.at(NEEDLE, x(80, 80), y(80, 80)));
        assertFalse(r.shows(NEEDLE, x(80, 30), y(80, 30)));
        assertTrue(r.at(ARC, x(195, 60), y(195, 60)));

        needle.setPointerValue(10);
        // setPointerValue must update the renderer's value at once, checked before drawing.
        assertEquals(10, needle.mPointerRenderer.getValue(), 0);
        r = Render.draw(gauge, 400, 400, "circular-pointers-10");
        assertTrue(r.at(NEEDLE, x(80, 10), y(80, 10)));

        // Radius factor 0.5 turns radius 200 into 100, so the arc that sat 5 px in at 195 is
        // expected at 95.
        scale.setRadiusFactor(0.5);
        r = Render.draw(gauge, 400, 400, "circular-pointers-half-radius");
        assertTrue("range pointer on the shrunken scale", r.at(ARC, x(95, 5), y(95, 5)));
        assertFalse(r.shows(ARC, x(195, 5), y(195, 5)));
    }

    @Test
    public void drawsInsideItsPaddingForAppsTargetingCurrentSdks() {
        int compatibility = ReflectionHelpers.getStaticField(Canvas.class, "sCompatibilityVersion");
        // The Canvas compatibility version is raised to 35 for this test only; finally restores it
        // for later tests in the same JVM.
        ReflectionHelpers.setStaticField(Canvas.class, "sCompatibilityVersion", 35);
        try {
            SfCircularGauge gauge = gauge(GaugeType.Default);
            gauge.setPadding(50, 50, 50, 50);
            Render r = Render.draw(gauge, 500, 500, "circular-padding");
            // Padding of 50 on each side leaves a 400 x 400 area, so every Default point shifts by
            // (50, 50) and the centre moves to (250, 250).
            assertTrue("rim at 50", r.shows(RIM, 50 + x(190, 50), 50 + y(190, 50)));
            assertTrue("knob in the middle", r.at(KNOB, 250, 250));
        } finally {
            ReflectionHelpers.setStaticField(Canvas.class, "sCompatibilityVersion", compatibility);
        }
    }

    @Test
    public void triangleNeedleNarrowsToItsTipWhereABarKeepsItsWidth() {
        SfCircularGauge gauge = gauge(GaugeType.Default);
        // 150 px along the needle to 30, 3 px to its side.
        double angle = Math.toRadians(135 + 2.7 * 30);
        // The step of 3 px along (-sin, cos) goes square to the needle's direction; a bar is still
        // that wide 150 px out, but a triangle has narrowed there, though it still covers radius
        // 100 on its centre line.
        double sideX = x(150, 30) - 3 * Math.sin(angle), sideY = y(150, 30) + 3 * Math.cos(angle);
        assertTrue(Render.draw(gauge, 400, 400, "circular-bar").at(NEEDLE, sideX, sideY));
        needle.setType(NeedleType.Triangle);
        Render r = Render.draw(gauge, 400, 400, "circular-triangle");
        assertFalse(r.at(NEEDLE, sideX, sideY));
        assertTrue(r.at(NEEDLE, x(100, 30), y(100, 30)));
    }

    @Test
    public void animatedSetValueMovesTheNeedleOverTime() {
        SfCircularGauge gauge = gauge(GaugeType.Default);
        // The first draw lays out the gauge and shows the needle at 30 before the animated change.
        Render.draw(gauge, 400, 400, "circular-animation-start");
        needle.setEnableAnimation(true);
        needle.setValue(80);
        // After 700 ms the needle must lie strictly between 30 and 80, and 1000 ms more must bring
        // it exactly to 80.
        advance(700);
        float halfway = needle.mPointerRenderer.getValue();
        assertTrue("between 30 and 80: " + halfway, halfway > 30 && halfway < 80);
        advance(1000);
        assertEquals(80, needle.mPointerRenderer.getValue(), 0);
    }

    /**
     * Runs the animation frames of the next milliseconds, one frame at a time.
     */
    static void advance(int milliseconds) {
        // Pausing the shadow Choreographer ties its frames to the looper clock; idling the main
        // looper 20 ms at a time runs the frames due in each step, so 700 ms takes 35 steps.
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < milliseconds; i += 20) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
    }

    @Test
    public void listenerReceivesThePointersPositionsAndValues() {
        List<PointerPosition> positions = new ArrayList<>(), needlePositions = new ArrayList<>();
        rangePointer.setPointerPositionChangedListener((sender, position) -> positions.add(position));
        needle.setPointerPositionChangedListener((sender, position) -> needlePositions.add(position));
        Render.draw(gauge(GaugeType.Default), 400, 400, "circular-listener");
        // One draw gives exactly one callback per pointer; the arc reports its start 0 and its
        // value 45 at radius 195.
        assertEquals(1, positions.size());
        PointerPosition arc = positions.get(0);
        assertEquals(0, arc.getRangeStartValue(), 0);
        assertEquals(45, arc.getPointerValue(), 0);
        assertEquals(x(195, 0), arc.getRangeStartPosition().x, 0.5);
        assertEquals(y(195, 0), arc.getRangeStartPosition().y, 0.5);
        assertEquals(x(195, 45), arc.getPointerValuePosition().x, 0.5);
        assertEquals(y(195, 45), arc.getPointerValuePosition().y, 0.5);
        assertEquals(1, needlePositions.size());
        assertEquals(30, needlePositions.get(0).getPointerValue(), 0);
    }

    @Test
    public void headersArePlacedByAlignmentOrByPosition() {
        SfCircularGauge gauge = gauge(GaugeType.Default);
        ArrayList<Header> headers = new ArrayList<>();
        for (HeaderAlignment alignment : new HeaderAlignment[]{HeaderAlignment.TopRight, HeaderAlignment.BottomLeft,
                HeaderAlignment.Custom}) {
            Header header = new Header();
            header.setText("Header");
            header.setTextColor(HEADER);
            header.setHeaderAlignment(alignment);
            // All three get the same position, which only Custom should use: TopRight lands in the
            // top right strip, BottomLeft near the bottom left corner and Custom around (100,
            // 300), a quarter and three quarters of 400.
            header.setPosition(new PointF(0.25f, 0.75f));
            headers.add(header);
        }
        gauge.setHeaders(headers);
        Render r = Render.draw(gauge, 400, 400, "circular-headers");
        assertTrue("top right", r.count(HEADER, 330, 0, 400, 20) > 0);
        assertTrue("bottom left", r.count(HEADER, 0, 375, 60, 392) > 0);
        assertTrue("custom, centred on a quarter of the width", r.count(HEADER, 75, 285, 125, 300) > 0);
    }

    @Test
    public void labelsFollowPrefixPostfixAndDecimalDigits() {
        // These are set before gauge(), which leaves the end value and interval alone, so the
        // labels take fractional values.
        scale.setEndValue(1);
        scale.setInterval(0.25);
        scale.setLabelPrefix("$");
        scale.setLabelPostfix("k");
        SfCircularGauge gauge = gauge(GaugeType.Default);
        // With no digit count, values print with at least one decimal, as 0.0 and 0.25; two digits
        // pad every label to the 0.00 form.
        assertEquals(Arrays.asList("$0.0k", "$0.25k", "$0.5k", "$0.75k", "$1.0k"),
                Render.draw(gauge, 400, 400, "circular-labels-auto").texts);
        scale.setNumberOfDecimalDigits(2);
        assertEquals(Arrays.asList("$0.00k", "$0.25k", "$0.50k", "$0.75k", "$1.00k"),
                Render.draw(gauge, 400, 400, "circular-labels-digits").texts);
    }
}
