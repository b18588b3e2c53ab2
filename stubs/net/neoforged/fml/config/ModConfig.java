// Stand-in for NeoForge's ModConfig: the real loader supplies this class.
package net.neoforged.fml.config;

/**
 * Holds the config type.
 */
public final class ModConfig {

    private ModConfig() {
    }

    /**
     * Which side a config belongs to; it names its file, {@code <modid>-client.toml}.
     */
    public enum Type {
        CLIENT
    }
}
