// Stand-in for Minecraft's LayeredDraw: the real game supplies this class.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/**
 * Holds the GUI layer type.
 */
public final class LayeredDraw {

    private LayeredDraw() {
    }

    /**
     * One part of the HUD, drawn once a frame.
     */
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
