package com.lorberen.hudcompass.client;

import com.lorberen.hudcompass.HudCompassMod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Mod-bus client event listeners. Separated from the overlay itself so the draw code stays
 * free of event registration.
 */
@EventBusSubscriber(modid = HudCompassMod.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    private ClientModEvents() {
    }

    /**
     * Registers the compass as a GUI layer directly above the vanilla boss bar layer.
     */
    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Registering above BOSS_OVERLAY makes the compass draw after the boss bar layer, so the
        // compass is painted over it.
        event.registerAbove(VanillaGuiLayers.BOSS_OVERLAY, CompassOverlay.ID, new CompassOverlay());
    }
}
