package com.lorberen.hudcompass.api;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Pairs a world position with its dimension; the compact constructor rejects null for either.
 */
public record CompassMarkerPosition(Vec3 pos, ResourceKey<Level> dimension) {
    public CompassMarkerPosition {
        Objects.requireNonNull(pos, "pos");
        Objects.requireNonNull(dimension, "dimension");
    }
}
