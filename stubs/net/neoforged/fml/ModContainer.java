// Stand-in for NeoForge's ModContainer: the real loader supplies this class.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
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

    /**
     * Loads {@code spec} from {@code <config dir>/<modid>-<type>.toml}, writing the file back when it was absent
     * or a value in it had to be set back to its default.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Path file = configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build()) {
            config.load();
            if (spec.correct(config)) {
                config.save();
            }
        }
    }
}
