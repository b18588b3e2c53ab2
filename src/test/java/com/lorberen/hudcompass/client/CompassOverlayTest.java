/*
 * Loads the mod, takes the layer list the loader builds, renders one frame through
 * ExampleClient.renderFrame and compares the recorded draw calls line by line. Every test starts
 * with a fresh mod in a temporary config directory and a player at the origin with yaw 180, which
 * is bearing 0, north. After each test the shared client's player and hideGui are reset, so no
 * state leaks into the next test. Expected coordinates follow from a 427-wide GUI, the default
 * 180-wide strip and a 270-degree span.
 */
package com.lorberen.hudcompass.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorberen.hudcompass.api.CompassMarkerApi;
import com.lorberen.hudcompass.api.MarkerHandle;

import example.ExampleClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 to 5: the compass layer as the loader registers it, and the frame it draws for a player facing north.
 */
class CompassOverlayTest {
    @TempDir
    Path configDir;

    private List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers;

    @BeforeEach
    void startModAndPlacePlayerFacingNorth() {
        layers = ExampleClient.loadMod(configDir);
        Minecraft.getInstance().player = new LocalPlayer(new Level(Level.OVERWORLD), new Vec3(0, 64, 0), 180);
    }

    @AfterEach
    void removePlayer() {
        Minecraft.getInstance().player = null;
        Minecraft.getInstance().options.hideGui = false;
    }

    @Test
    void compassLayerIsRegisteredRightAboveBossOverlay() {
        List<String> ids = layers.stream().map(layer -> layer.getKey().toString()).toList();
        // registerAbove inserts right after the named layer, so the compass must sit at the index
        // just past boss_overlay.
        assertEquals(ids.indexOf("minecraft:boss_overlay") + 1, ids.indexOf("sdf_compass_hud:compass"), ids.toString());
    }

    @Test
    void stripPutsNorthAtTheCentreAndLeavesSouthOff() {
        // The strip starts at (427 - 180) / 2 = 123, and the gold centre mark sits at 123 + 90 =
        // 213. A span of 270 degrees over 180 pixels gives 2/3 pixel per degree, so the ticks at
        // 45, 135, 225 and 315 land at 213 + 30, 213 + 90, 213 - 90 and 213 - 30. E at 90 degrees
        // centres on 273 and is drawn at 273 - 3 = 270 for a 6-pixel letter. S at 180 degrees lies
        // past the 135-degree half-span and is not drawn.
        assertEquals(List.of(
                "fill 123,4 303,13 #40000000",
                "fill 213,4 214,13 #FFFFD700",
                "enableScissor 123,4 303,36",
                "fill 243,10 244,13 #A0FFFFFF",
                "fill 303,10 304,13 #A0FFFFFF",
                "fill 123,10 124,13 #A0FFFFFF",
                "fill 183,10 184,13 #A0FFFFFF",
                "drawString 210,5 \"N\" #FFFFFFFF shadow",
                "drawString 270,5 \"E\" #FFFFFFFF shadow",
                "drawString 150,5 \"W\" #FFFFFFFF shadow",
                "disableScissor"), ExampleClient.renderFrame(layers, 427));
    }

    @Test
    void nothingIsDrawnWhenDisabledWithoutPlayerOrWithGuiHidden() throws IOException {
        // Each switch is checked on its own: hideGui first, then with the GUI shown again but no
        // player.
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(List.of(), ExampleClient.renderFrame(layers, 427));
        Minecraft.getInstance().options.hideGui = false;
        Minecraft.getInstance().player = null;
        assertEquals(List.of(), ExampleClient.renderFrame(layers, 427));

        // The setup is rerun by hand after writing the file, so the mod reloads with enabled =
        // false.
        Files.writeString(configDir.resolve("sdf_compass_hud-client.toml"), "enabled = false\n");
        startModAndPlacePlayerFacingNorth();
        assertEquals(List.of(), ExampleClient.renderFrame(layers, 427));
    }

    @Test
    void markersInViewAreDrawnFarthestFirstAndOthersNot() {
        ResourceLocation type = ResourceLocation.fromNamespaceAndPath("test", "overlay_type");
        CompassMarkerApi.registerMarkerType(type, ResourceLocation.fromNamespaceAndPath("test", "textures/flag.png"));
        // East lies at bearing 90 and Near at 45, so both are in view. Nether is in another
        // dimension and Behind is at bearing 180, outside the span, so neither appears. Near uses
        // a type that was never registered, so it gets a label but no icon.
        List<MarkerHandle> handles = List.of(
                CompassMarkerApi.addMarker(type, "East", new Vec3(100, 64, 0), Level.OVERWORLD),
                CompassMarkerApi.addMarker(ResourceLocation.fromNamespaceAndPath("test", "unregistered"), "Near",
                        new Vec3(10, 64, -10), Level.OVERWORLD),
                CompassMarkerApi.addMarker(type, "Nether", new Vec3(0, 64, -50), Level.NETHER),
                CompassMarkerApi.addMarker(type, "Behind", new Vec3(0, 64, 50), Level.OVERWORLD));
        try {
            List<String> frame = ExampleClient.renderFrame(layers, 427);
            // subList(10) skips the ten strip lines and keeps the closing disableScissor, so
            // markers are drawn after the labels and before that call. East, at distance 100,
            // comes before Near, at about 14, because markers are drawn farthest first. East's
            // 8-pixel icon centres on 273 and is drawn at 273 - 4 = 269. Its 24-pixel label gets a
            // box 28 wide, from 259 to 287.
            assertEquals(List.of(
                    "blit 269,4 8x8 test:textures/flag.png",
                    "fill 259,15 287,26 #C0000000",
                    "drawString 261,16 \"East\" #FFFFFFFF",
                    "fill 229,15 257,26 #C0000000",
                    "drawString 231,16 \"Near\" #FFFFFFFF",
                    "disableScissor"), frame.subList(10, frame.size()));
        } finally {
            // The registry is static, so the markers are removed even on failure to keep them out
            // of other tests.
            handles.forEach(CompassMarkerApi::removeMarker);
        }
    }
}
