package com.lorberen.hudcompass;

import com.mojang.logging.LogUtils;
import com.lorberen.hudcompass.config.HudCompassConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Entry point for the HUD Compass mod.
 *
 * <p>Registers the client configuration and logs a short startup message.</p>
 */
@Mod(HudCompassMod.MODID)
public class HudCompassMod {
    /**
     * Namespace for the config and for the overlay's layer ID.
     */
    public static final String MODID = "sdf_compass_hud";

    private static final Logger LOGGER = LogUtils.getLogger();

    public HudCompassMod(IEventBus modEventBus, ModContainer modContainer) {
        // Client-only config.
        modContainer.registerConfig(ModConfig.Type.CLIENT, HudCompassConfig.SPEC);

        LOGGER.info("HUD Compass initialized");
    }
}
