package com.lorberen.hudcompass.util;

/**
 * Small, side-effect-free helpers for compass-direction math.
 */
public final class CompassMath {

    private CompassMath() {
    }

    /**
     * Folds any angle (in degrees) into the range [0, 360).
     */
    public static double normalizeDegrees(double degrees) {
        // Java's % keeps the dividend's sign, so -30 % 360 is -30, which the check below corrects
        // to 330.
        double result = degrees % 360.0;
        if (result < 0) {
            result += 360.0;
        }
        return result;
    }

    /**
     * Shortest signed rotation, in degrees, needed to go from one heading to another.
     * Returned range is (-180, 180]: a positive value means {@code to} is reached by
     * rotating clockwise (turning right) from {@code from}, negative means
     * counter-clockwise (turning left).
     */
    public static double angleDifference(double from, double to) {
        double diff = normalizeDegrees(to - from);
        // diff is in [0, 360), and shifting values above 180 gives (-180, 180], so exactly 180
        // stays positive. E.g. going from 350 to 10 gives normalize(-340) = 20.
        return diff > 180 ? diff - 360 : diff;
    }

    /**
     * Converts a Minecraft yaw (degrees, where 0 = south, 90 = west, 180 = north,
     * 270 = east, and values continue past 360 or below 0 unnormalized) into this
     * mod's compass bearing convention (0 = north, 90 = east, 180 = south,
     * 270 = west), normalized to [0, 360).
     */
    public static double bearingFromYaw(double yaw) {
        // Both conventions turn clockwise, so a 180 shift is enough: yaw 0 (south) gives 180, and
        // yaw -90 (east) gives 90.
        return normalizeDegrees(yaw + 180.0);
    }

    /**
     * Computes the compass bearing from a source point to a target point, given the
     * target's position relative to the source on the X (east/west) and Z (south/north)
     * axes, with the Y axis ignored entirely (vertical offset has no effect on heading).
     *
     * The result uses the same convention as {@link #bearingFromYaw}: 0 = north, 90 = east,
     * 180 = south, 270 = west, normalized to [0, 360).
     */
    public static double bearingBetween(double east, double south) {
        // Negating south turns it into a north component, so north is angle 0. (east 0, south -5)
        // gives 0, (east 3, south 0) gives 90, and (east -3, south 0) gives -90, which normalizes
        // to 270.
        double degrees = Math.toDegrees(Math.atan2(east, -south));
        return normalizeDegrees(degrees);
    }

    /**
     * Where a marker at {@code bearing} should be drawn along the compass strip,
     * as a fraction from 0.0 (left edge) to 1.0 (right edge), for a strip that represents
     * {@code visibleSpanDegrees} of total compass angle centered on {@code facingBearing}.
     *
     * Outside the (0..1) range means the marker is off the visible strip entirely.
     */
    public static double screenFraction(double bearing, double facingBearing, double visibleSpanDegrees) {
        double relative = angleDifference(facingBearing, bearing);
        // Example: facing 0, bearing 45, span 270 gives 0.5 + 45/270 ≈ 0.667. The span must not be
        // zero.
        return 0.5 + (relative / visibleSpanDegrees);
    }

    /**
     * Whether a marker at {@code bearing} falls within the strip's visible span
     * (equivalently, its {@link #screenFraction} is between 0 and 1).
     */
    public static boolean isWithinSpan(double bearing, double facingBearing, double visibleSpanDegrees) {
        // The bounds are inclusive, so with a span of 360 every bearing passes, since the
        // difference never exceeds 180.
        return Math.abs(angleDifference(facingBearing, bearing)) <= visibleSpanDegrees / 2.0;
    }
}
