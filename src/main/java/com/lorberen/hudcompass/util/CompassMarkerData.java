package com.lorberen.hudcompass.util;

/**
 * A single registered marker on the compass strip. Declared on its own rather than nested
 * inside {@link MarkerRegistry} so it can be passed around and constructed without
 * needing a registry instance.
 *
 * @param typeId   the {@link MarkerTypeRegistry} entry this marker uses for its icon (what it
 *                 looks like)
 * @param label    the text associated with this marker
 * @param position the position this marker points at
 */
public record CompassMarkerData<TypeId, Position>(
        TypeId typeId,
        String label,
        Position position
) {
}
