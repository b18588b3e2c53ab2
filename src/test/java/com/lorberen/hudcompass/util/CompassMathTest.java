/*
 * Checks the angle helpers that place things on the strip: yaw to bearing, wrapping into 0 to 360,
 * signed differences, the bearing between points, and where a bearing falls in a span.
 */
package com.lorberen.hudcompass.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Job 7: the compass math the strip is placed by.
 */
class CompassMathTest {

    @Test
    void northLandsTwoThirdsAcrossWhenFacingNorthwestOverSpan270() {
        double facing = CompassMath.bearingFromYaw(135);
        assertEquals(315, facing, 1e-9);
        // Yaw 135 plus 180 gives bearing 315. North is 45 degrees to the right of that, so the
        // fraction is 0.5 + 45 / 270 = 2/3.
        assertEquals(2.0 / 3.0, CompassMath.screenFraction(0, facing, 270), 1e-9);
        assertTrue(CompassMath.isWithinSpan(0, facing, 270));
    }

    @Test
    void normalizeAndAngleDifferenceKeepTheirRanges() {
        assertEquals(270, CompassMath.normalizeDegrees(-90), 1e-9);
        assertEquals(0, CompassMath.normalizeDegrees(720), 1e-9);
        // The difference runs from the first angle to the second and stays in (-180, 180], so a
        // half-turn is 180 either way, never -180.
        assertEquals(180, CompassMath.angleDifference(0, 180), 1e-9);
        assertEquals(180, CompassMath.angleDifference(180, 0), 1e-9);
        assertEquals(-20, CompassMath.angleDifference(10, 350), 1e-9);
        assertEquals(20, CompassMath.angleDifference(350, 10), 1e-9);
    }

    @Test
    void bearingsAtTheFourCardinalPoints() {
        assertEquals(180, CompassMath.bearingFromYaw(0), 1e-9);
        assertEquals(270, CompassMath.bearingFromYaw(90), 1e-9);
        assertEquals(0, CompassMath.bearingFromYaw(180), 1e-9);
        assertEquals(90, CompassMath.bearingFromYaw(-90), 1e-9);
        // With the first argument along x and the second along z, -z is north (0) and +x is east
        // (90).
        assertEquals(0, CompassMath.bearingBetween(0, -5), 1e-9);
        assertEquals(90, CompassMath.bearingBetween(5, 0), 1e-9);
        assertEquals(180, CompassMath.bearingBetween(0, 5), 1e-9);
        assertEquals(270, CompassMath.bearingBetween(-5, 0), 1e-9);
    }

    @Test
    void spanEdgeIsInsideAndBeyondItIsOff() {
        // A 90-degree span reaches 45 degrees each way, and its edge counts as inside, mapping to
        // fraction 1.0. Bearing 315 is -45 degrees, the left edge, which maps to 0.0.
        assertTrue(CompassMath.isWithinSpan(45, 0, 90));
        assertFalse(CompassMath.isWithinSpan(46, 0, 90));
        assertEquals(1.0, CompassMath.screenFraction(45, 0, 90), 1e-9);
        assertEquals(0.0, CompassMath.screenFraction(315, 0, 90), 1e-9);
    }
}
