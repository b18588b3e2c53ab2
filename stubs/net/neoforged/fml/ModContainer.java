// Stand-in for NeoForge's ModContainer: the real loader supplies this class.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Objects;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * A loaded mod as the loader hands it to the mod: its id and where its config files go.
 */
public class ModContainer {
    private final String modId;
    private final Path configDir;

    public ModContainer(String modId, Path configDir) {
        this.modId = Objects.requireNonNull(modId, "modId");
        this.configDir = Objects.requireNonNull(configDir, "configDir");
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
    }
}
