// Stand-in for Minecraft's ResourceLocation: the real game supplies this class.
package net.minecraft.resources;

import java.util.Objects;

/**
 * A namespaced id such as {@code minecraft:boss_overlay}.
 */
public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // Only null is refused here; the game also rejects invalid characters.
        return new ResourceLocation(Objects.requireNonNull(namespace, "namespace"), Objects.requireNonNull(path, "path"));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
