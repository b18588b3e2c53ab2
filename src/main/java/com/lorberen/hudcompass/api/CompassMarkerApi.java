/*
 * Keeps two shared static registries: marker types, each mapped to an icon texture, and markers,
 * each stored under a newly generated handle with its type id, label and position. Callers
 * register types, then add, move or remove markers through the returned handle. The compass
 * overlay reads every marker through getMarkers and looks up each marker's icon by type id
 * whenever it draws.
 */
package com.lorberen.hudcompass.api;

import com.lorberen.hudcompass.util.CompassMarkerData;
import com.lorberen.hudcompass.util.MarkerRegistry;
import com.lorberen.hudcompass.util.MarkerTypeRegistry;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class CompassMarkerApi {
    private static final MarkerTypeRegistry<ResourceLocation, ResourceLocation> TYPES = new MarkerTypeRegistry<>();
    /**
     * Keyed by handle, so the handle from addMarker is the only way to update or remove an entry.
     */
    private static final MarkerRegistry<MarkerHandle, ResourceLocation, CompassMarkerPosition> MARKERS = new MarkerRegistry<>();

    private CompassMarkerApi() {
    }

    public static void registerMarkerType(ResourceLocation typeId, ResourceLocation icon) {
        TYPES.register(typeId, icon);
    }

    public static boolean isMarkerTypeRegistered(ResourceLocation typeId) {
        return TYPES.isRegistered(typeId);
    }

    public static Optional<ResourceLocation> getMarkerIcon(ResourceLocation typeId) {
        return TYPES.getIcon(typeId);
    }

    /**
     * The type id is not checked against registered types; the overlay draws no icon for a type
     * without one, but can still draw the marker's label.
     */
    public static MarkerHandle addMarker(ResourceLocation typeId, String label, Vec3 pos, ResourceKey<Level> dimension) {
        Objects.requireNonNull(typeId, "typeId");
        Objects.requireNonNull(label, "label");
        Objects.requireNonNull(pos, "pos");
        Objects.requireNonNull(dimension, "dimension");

        MarkerHandle handle = MarkerHandle.create();
        MARKERS.put(handle, typeId, label, new CompassMarkerPosition(pos, dimension));
        return handle;
    }

    public static boolean updateMarkerPosition(MarkerHandle handle, Vec3 pos, ResourceKey<Level> dimension) {
        Objects.requireNonNull(pos, "pos");
        Objects.requireNonNull(dimension, "dimension");
        return MARKERS.updatePosition(handle, new CompassMarkerPosition(pos, dimension));
    }

    public static boolean removeMarker(MarkerHandle handle) {
        return MARKERS.remove(handle);
    }

    public static boolean hasMarker(MarkerHandle handle) {
        return MARKERS.contains(handle);
    }

    public static Collection<CompassMarkerData<ResourceLocation, CompassMarkerPosition>> getMarkers() {
        return MARKERS.all();
    }
}
