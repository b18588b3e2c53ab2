// Stand-in for Minecraft's Options: the real game supplies this class.
package net.minecraft.client;

/**
 * Client options; {@code hideGui} is what F1 toggles.
 */
public class Options {
    public boolean hideGui;
}
