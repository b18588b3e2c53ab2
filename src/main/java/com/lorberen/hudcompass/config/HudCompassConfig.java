/*
 * Declares the compass settings as one NeoForge config spec. Each static field registers a key, a
 * default and an allowed range on a shared builder, and SPEC freezes them. Static fields
 * initialize in declaration order, so BUILDER must come first and SPEC last; an entry defined
 * after build() would be left out of the spec.
 */
package com.lorberen.hudcompass.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuration for the HUD compass: whether the strip is drawn, its size and position,
 * how much compass angle it covers, and how markers are shown on it.
 */
public final class HudCompassConfig {

    /**
     * Used only while the class initializes; each define call below adds its entry to this builder
     * in order.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Whether the compass strip is drawn at the top of the screen.")
            .define("enabled", true);

    public static final ModConfigSpec.IntValue BAR_WIDTH = BUILDER
            .comment("Width of the compass strip, in pixels.")
            .defineInRange("barWidth", 180, 60, 600);

    public static final ModConfigSpec.IntValue BAR_HEIGHT = BUILDER
            .comment("Height of the compass strip's background band, in pixels.")
            .defineInRange("barHeight", 9, 6, 40);

    /**
     * The range is symmetric, so the strip can be shifted left or right by the same amount.
     */
    public static final ModConfigSpec.IntValue OFFSET_X = BUILDER
            .comment("Horizontal nudge from the strip's default position (centered), in pixels. Positive moves right.")
            .defineInRange("offsetX", 0, -2000, 2000);

    public static final ModConfigSpec.IntValue OFFSET_Y = BUILDER
            .comment("Distance from the top of the screen to the strip, in pixels.")
            .defineInRange("offsetY", 4, 0, 2000);

    /**
     * At 360, a direction directly behind maps through CompassMath.screenFraction to 0.5 + 180/360
     * = 1.0, the right edge, because angleDifference returns +180 rather than -180.
     */
    public static final ModConfigSpec.IntValue VISIBLE_SPAN_DEGREES = BUILDER
            .comment(
                    "Total compass angle the strip represents, centered on the direction the player is facing. "
                            + "E.g. 270 means the strip covers 135 degrees to either side of dead ahead, so a direction "
                            + "45 degrees off-center (like north while facing northwest) lands two-thirds of the way across "
                            + "the strip. Must be between 1 and 360."
            )
            .defineInRange("visibleSpanDegrees", 270, 1, 360);

    public static final ModConfigSpec.IntValue MARKER_ICON_SIZE = BUILDER
            .comment("Size, in pixels, markers registered through the marker API are drawn at.")
            .defineInRange("markerIconSize", 8, 4, 32);

    public static final ModConfigSpec.BooleanValue SHOW_MARKER_LABELS = BUILDER
            .comment("Whether to draw each marker's label under its icon.")
            .define("showMarkerLabels", true);

    /**
     * Built only after every define call above has run.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Has only static members, so it is never instantiated.
     */
    private HudCompassConfig() {
    }
}
