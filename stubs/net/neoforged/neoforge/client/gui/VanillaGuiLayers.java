// Stand-in for NeoForge's VanillaGuiLayers: the real loader supplies this class.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

/**
 * Ids of the game's own GUI layers.
 */
public final class VanillaGuiLayers {
    public static final ResourceLocation BOSS_OVERLAY = ResourceLocation.fromNamespaceAndPath("minecraft", "boss_overlay");

    private VanillaGuiLayers() {
    }
}
