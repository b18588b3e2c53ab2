// Stand-in for Minecraft's ResourceKey: the real game supplies this class.
package net.minecraft.resources;

/**
 * A typed key, here only for dimensions; equal when their locations are equal.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
