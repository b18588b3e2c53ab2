// Stand-in for Minecraft's RenderSystem: the real game supplies this class; there is no renderer here.
package com.mojang.blaze3d.systems;

/**
 * Render state switches; without a renderer they change nothing.
 */
public final class RenderSystem {

    private RenderSystem() {
    }

    /**
     * Empty here; the game's version switches depth testing off.
     */
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }
}
