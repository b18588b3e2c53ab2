/*
 * Draws a horizontal compass bar and reads every setting from the client config on each render, so
 * changes apply at once. render returns early when the compass is disabled, there is no local
 * player or the GUI is hidden. It then turns the player's yaw into a facing bearing. The
 * background and centre line are drawn unclipped, while ticks, cardinal letters and markers are
 * drawn inside a scissor region. Every bearing is placed through screenX, which maps its angle
 * from the facing bearing onto an x offset across the bar.
 */
package com.lorberen.hudcompass.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.lorberen.hudcompass.HudCompassMod;
import com.lorberen.hudcompass.api.CompassMarkerApi;
import com.lorberen.hudcompass.api.CompassMarkerPosition;
import com.lorberen.hudcompass.config.HudCompassConfig;
import com.lorberen.hudcompass.util.CompassMarkerData;
import com.lorberen.hudcompass.util.CompassMath;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the HUD compass and its registered markers.
 */
public final class CompassOverlay implements LayeredDraw.Layer {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(HudCompassMod.MODID, "compass");

    /**
     * Parallel arrays: CARDINAL_LABELS[i] is drawn at CARDINAL_BEARINGS[i], so both must keep the
     * same length and order.
     */
    private static final int[] CARDINAL_BEARINGS = { 0, 90, 180, 270 };
    private static final String[] CARDINAL_LABELS = { "N", "E", "S", "W" };

    private static final int[] HALF_BEARINGS = { 45, 135, 225, 315 };
    private static final int BACKGROUND_COLOR = 0x40000000;
    private static final int TICK_COLOR = 0xA0FFFFFF;
    private static final int CENTER_INDICATOR_COLOR = 0xFFFFD700;
    private static final int LETTER_COLOR = 0xFFFFFFFF;
    private static final int LABEL_BACKGROUND_COLOR = 0xC0000000;
    private static final int LABEL_TEXT_COLOR = 0xFFFFFFFF;
    private static final int TICK_HEIGHT = 3;

    /**
     * Extra degrees past each edge of the span that still count as visible, so an item just
     * outside is drawn partly and cut by the scissor rather than vanishing at the edge.
     */
    private static final double EDGE_MARGIN_DEGREES = 10.0;
    private static final int LABEL_PADDING = 2;
    /**
     * Sentinel returned by screenX for bearings outside the visible arc; every caller skips it.
     */
    private static final int NOT_VISIBLE = Integer.MIN_VALUE;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (!HudCompassConfig.ENABLED.get()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || minecraft.options.hideGui) {
            return;
        }

        int barWidth = HudCompassConfig.BAR_WIDTH.get();
        int barHeight = HudCompassConfig.BAR_HEIGHT.get();
        // Centres the bar, then shifts it by OFFSET_X; for a 427-wide GUI and a 200-wide bar with
        // no offset, left is 213 - 100 = 113.
        int barLeft = guiGraphics.guiWidth() / 2 - barWidth / 2 + HudCompassConfig.OFFSET_X.get();
        int barTop = HudCompassConfig.OFFSET_Y.get();
        int markerIconSize = HudCompassConfig.MARKER_ICON_SIZE.get();
        boolean showMarkerLabels = HudCompassConfig.SHOW_MARKER_LABELS.get();
        double visibleSpanDegrees = HudCompassConfig.VISIBLE_SPAN_DEGREES.get();

        double facingBearing = CompassMath.bearingFromYaw(player.getYRot());
        Font font = minecraft.font;

        // Drawn before the clipped parts, so ticks, letters and markers paint over the background
        // and centre line.
        drawBackground(guiGraphics, barLeft, barTop, barWidth, barHeight);
        drawCenterIndicator(guiGraphics, barLeft, barTop, barWidth, barHeight);

        // Clip to the bar plus room below it for marker labels.
        int scissorLeft = barLeft;
        int scissorRight = barLeft + barWidth;
        int scissorTop = barTop;
        // Adds an icon's height, a text line and three paddings, enough for labels drawn at top +
        // height + LABEL_PADDING.
        int scissorBottom = barTop + barHeight + markerIconSize + font.lineHeight + LABEL_PADDING * 3;
        guiGraphics.enableScissor(scissorLeft, scissorTop, scissorRight, scissorBottom);
        try {
            drawTicks(guiGraphics, barLeft, barTop, barWidth, barHeight, facingBearing, visibleSpanDegrees);
            drawCardinalLetters(guiGraphics, font, barLeft, barTop, barWidth, facingBearing, visibleSpanDegrees);
            drawMarkers(guiGraphics, font, player, barLeft, barTop, barWidth, barHeight, markerIconSize, showMarkerLabels, facingBearing, visibleSpanDegrees);
        } finally {
            // Disabling in finally stops the scissor from staying active for later GUI layers if a
            // draw throws.
            guiGraphics.disableScissor();
        }
    }

    private void drawBackground(GuiGraphics guiGraphics, int left, int top, int width, int height) {
        guiGraphics.fill(left, top, left + width, top + height, BACKGROUND_COLOR);
    }

    private void drawCenterIndicator(GuiGraphics guiGraphics, int left, int top, int width, int height) {
        int centerX = left + width / 2;
        // A bearing straight ahead maps to round(0.5 * width), which is this column when width is
        // even, e.g. 100 for width 200.
        guiGraphics.fill(centerX, top, centerX + 1, top + height, CENTER_INDICATOR_COLOR);
    }

    private void drawTicks(GuiGraphics guiGraphics, int left, int top, int width, int height, double facingBearing, double visibleSpanDegrees) {
        for (int bearing : HALF_BEARINGS) {
            int rawScreenX = screenX(bearing, facingBearing, visibleSpanDegrees, width);
            if (rawScreenX == NOT_VISIBLE) {
                continue;
            }

            int screenX = left + rawScreenX;
            guiGraphics.fill(screenX, top + height - TICK_HEIGHT, screenX + 1, top + height, TICK_COLOR);
        }
    }

    private void drawCardinalLetters(GuiGraphics guiGraphics, Font font, int left, int top, int width, double facingBearing, double visibleSpanDegrees) {
        for (int i = 0; i < CARDINAL_BEARINGS.length; i++) {
            int rawScreenX = screenX(CARDINAL_BEARINGS[i], facingBearing, visibleSpanDegrees, width);
            if (rawScreenX == NOT_VISIBLE) {
                continue;
            }

            String label = CARDINAL_LABELS[i];
            int screenX = left + rawScreenX;
            int textWidth = font.width(label);
            // Shifted left by half the text width so the letter is centred on its bearing, one
            // pixel below the bar top, with a shadow.
            guiGraphics.drawString(font, label, screenX - textWidth / 2, top + 1, LETTER_COLOR, true);
        }
    }

    private void drawMarkers(GuiGraphics guiGraphics, Font font, LocalPlayer player, int left, int top, int width, int height, int markerIconSize, boolean showMarkerLabels, double facingBearing, double visibleSpanDegrees) {
        // Only markers in the player's current dimension arrive here, ordered from farthest to
        // nearest.
        for (CompassMarkerData<ResourceLocation, CompassMarkerPosition> marker : sortedByDistanceFarthestFirst(player)) {
            CompassMarkerPosition position = marker.position();
            // World x grows to the east and z to the south, so these deltas give the horizontal
            // direction to the marker; height is ignored.
            double east = position.pos().x() - player.getX();
            double south = position.pos().z() - player.getZ();
            double bearing = CompassMath.bearingBetween(east, south);

            int rawScreenX = screenX(bearing, facingBearing, visibleSpanDegrees, width);
            if (rawScreenX == NOT_VISIBLE) {
                continue;
            }

            int iconCenterX = left + rawScreenX;
            int iconTop = top + height / 2 - markerIconSize / 2;
            Optional<ResourceLocation> iconTexture = CompassMarkerApi.getMarkerIcon(marker.typeId());
            if (iconTexture.isPresent()) {
                // Draw the icon with depth testing off so it is not hidden by earlier GUI draws.
                RenderSystem.disableDepthTest();
                // Region size and texture size are both markerIconSize, so the whole texture fills
                // a square of that size.
                guiGraphics.blit(iconTexture.get(), iconCenterX - markerIconSize / 2, iconTop, 0f, 0f, markerIconSize, markerIconSize, markerIconSize, markerIconSize);
                RenderSystem.enableDepthTest();
            }
            if (showMarkerLabels && !marker.label().isEmpty()) {
                int labelY = top + height + LABEL_PADDING;
                drawMarkerLabel(guiGraphics, font, marker.label(), iconCenterX, labelY);
            }
        }
    }

    private static List<CompassMarkerData<ResourceLocation, CompassMarkerPosition>> sortedByDistanceFarthestFirst(LocalPlayer player) {
        List<CompassMarkerData<ResourceLocation, CompassMarkerPosition>> markers = new ArrayList<>();
        for (CompassMarkerData<ResourceLocation, CompassMarkerPosition> marker : CompassMarkerApi.getMarkers()) {
            if (marker.position().dimension().equals(player.level().dimension())) {
                markers.add(marker);
            }
        }

        // Farthest first, so nearer markers are drawn on top.
        Vec3 playerPos = player.position();
        // Squared distance sorts in the same order as true distance without taking a square root.
        markers.sort(Comparator
                .comparingDouble((CompassMarkerData<ResourceLocation, CompassMarkerPosition> marker) -> playerPos.distanceToSqr(marker.position().pos()))
                .reversed());

        return markers;
    }

    private void drawMarkerLabel(GuiGraphics guiGraphics, Font font, String label, int centerX, int labelY) {
        int textWidth = font.width(label);
        // Text width is halved with integer division: for width 31 the box runs from centerX - 17
        // to centerX + 17 and the text starts at centerX - 15.
        int labelLeft = centerX - textWidth / 2 - LABEL_PADDING;
        int labelRight = centerX + textWidth / 2 + LABEL_PADDING;
        guiGraphics.fill(labelLeft, labelY, labelRight, labelY + font.lineHeight + LABEL_PADDING, LABEL_BACKGROUND_COLOR);
        guiGraphics.drawString(font, label, centerX - textWidth / 2, labelY + LABEL_PADDING / 2, LABEL_TEXT_COLOR, false);
    }

    private static int screenX(double bearing, double facingBearing, double visibleSpanDegrees, int width) {
        double relative = CompassMath.angleDifference(facingBearing, bearing);
        // Anything beyond half the span plus the margin is hidden; with a 180-degree span the
        // cutoff is 100 degrees to either side.
        if (Math.abs(relative) > visibleSpanDegrees / 2.0 + EDGE_MARGIN_DEGREES) {
            return NOT_VISIBLE;
        }

        // The span maps linearly onto the bar with zero at its centre: for span 180 and width 200,
        // relative 30 gives 0.5 + 30 / 180 ≈ 0.667 and x = 133, while relative -95 gives about
        // -0.028 and x = -6, left of the bar and clipped.
        double fraction = 0.5 + relative / visibleSpanDegrees;
        return (int) Math.round(fraction * width);
    }
}
