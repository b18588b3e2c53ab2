package com.lorberen.hudcompass.util;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a marker {@code typeId} (what a marker looks like) to an icon.
 * Looking up an unknown type yields an empty {@link Optional} rather than failing.
 *
 * Only generic over TypeId and Icon, not Position; the position type only matters to
 * {@link MarkerRegistry}, where markers themselves are stored.
 */
public final class MarkerTypeRegistry<TypeId, Icon> {

    /**
     * A null typeId throws NullPointerException from ConcurrentHashMap in every method, instead of
     * reporting false or empty.
     */
    private final Map<TypeId, Icon> icons = new ConcurrentHashMap<>();

    /**
     * Registers (or replaces) the icon for markers using {@code typeId}.
     */
    public void register(TypeId typeId, Icon icon) {
        icons.put(Objects.requireNonNull(typeId, "typeId"), Objects.requireNonNull(icon, "icon"));
    }

    public boolean isRegistered(TypeId typeId) {
        return icons.containsKey(typeId);
    }

    public Optional<Icon> getIcon(TypeId typeId) {
        return Optional.ofNullable(icons.get(typeId));
    }

    /**
     * Removes a marker type registration, returns whether one existed.
     */
    public boolean unregister(TypeId typeId) {
        // Markers in MarkerRegistry that still use this typeId are left in place, and their icon
        // lookups come back empty afterward.
        return icons.remove(typeId) != null;
    }
}
