// Stand-in for Minecraft's Font: the real game supplies this class.
package net.minecraft.client.gui;

/**
 * A fixed-width font: 6 pixels a character, 9 pixels a line.
 */
public class Font {
    public final int lineHeight = 9;

    /**
     * Every character is 6 px here; the game's font measures each glyph.
     */
    public int width(String text) {
        return text.length() * 6;
    }
}
