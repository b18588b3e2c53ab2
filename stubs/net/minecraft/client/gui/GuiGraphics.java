// Stand-in for Minecraft's GuiGraphics: the real game supplies this class. Nothing is rendered:
// each draw call is kept as one readable line, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Records the draw calls of a frame on a GUI of the given width.
 */
public class GuiGraphics {
    private final int guiWidth;
    private final List<String> lines = new ArrayList<>();

    public GuiGraphics(int guiWidth) {
        this.guiWidth = guiWidth;
    }

    /**
     * What was drawn, one line a call, in order.
     */
    public List<String> lines() {
        return lines;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%08X", minX, minY, maxX, maxY, color));
    }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        lines.add(String.format("enableScissor %d,%d %d,%d", minX, minY, maxX, maxY));
    }

    public void disableScissor() {
        lines.add("disableScissor");
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        lines.add(String.format("drawString %d,%d \"%s\" #%08X%s", x, y, text, color, dropShadow ? " shadow" : ""));
        return x + font.width(text);
    }

    /**
     * u, v and texture size are ignored here; the game's blit samples that region.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("blit %d,%d %dx%d %s", x, y, width, height, texture));
    }
}
