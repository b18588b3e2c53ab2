/*
 * Starts the mod through ExampleClient.loadMod in a fresh temporary config directory and checks
 * the client config file it leaves behind. A new file gets every default with one comment line per
 * setting. An existing file keeps its valid values, while bad ones are rewritten as defaults, and
 * those values then shape the drawn strip.
 */
package com.lorberen.hudcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 1 and 2: starting the mod registers its client config, which is written or read.
 */
class HudCompassModTest {
    @TempDir
    Path configDir;

    @Test
    void startWritesDefaultConfigAndLogs() throws IOException {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The startup message is read from standard error, so the stream is swapped for a buffer.
        // The finally block restores it even if loading throws, so later tests still print.
        System.setErr(new PrintStream(log, true));
        try {
            ExampleClient.loadMod(configDir);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("HUD Compass initialized"));

        String file = Files.readString(configDir.resolve("sdf_compass_hud-client.toml"));
        for (String line : List.of("enabled = true", "barWidth = 180", "barHeight = 9", "offsetX = 0", "offsetY = 4",
                "visibleSpanDegrees = 270", "markerIconSize = 8", "showMarkerLabels = true",
                "# Whether the compass strip is drawn", "# Width of the compass strip, in pixels.")) {
            assertTrue(file.contains(line), line);
        }
        // There are eight settings and each gets exactly one comment line, so a count of eight
        // shows that no setting lost or doubled its comment.
        assertEquals(8, file.lines().filter(line -> line.startsWith("#")).count());
    }

    @Test
    void fileValuesDriveTheStripAndBadOnesAreWrittenBackAsDefaults() throws IOException {
        Path file = configDir.resolve("sdf_compass_hud-client.toml");
        // 999 is out of range and "yes" is a string rather than a boolean, so both fail their
        // checks and are reset. 300 passes its check and stays.
        Files.writeString(file, "barWidth = 300\nvisibleSpanDegrees = 999\nenabled = \"yes\"\n");
        List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = ExampleClient.loadMod(configDir);
        String written = Files.readString(file);
        assertTrue(written.contains("visibleSpanDegrees = 270"), written);
        assertTrue(written.contains("enabled = true"), written);
        assertTrue(written.contains("barWidth = 300"), written);

        Minecraft.getInstance().player = new LocalPlayer(new Level(Level.OVERWORLD), new Vec3(0, 64, 0), 180);
        try {
            // With barWidth 300 on a 400-wide GUI, the background starts at (400 - 300) / 2 = 50
            // and ends at 350, from y 4 down to 4 + 9 = 13.
            assertEquals("fill 50,4 350,13 #40000000", ExampleClient.renderFrame(layers, 400).get(0));
        } finally {
            // The client is one shared instance, so the player is cleared even on failure to keep
            // it out of other tests.
            Minecraft.getInstance().player = null;
        }
    }
}
