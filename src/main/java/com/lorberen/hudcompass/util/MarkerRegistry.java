package com.lorberen.hudcompass.util;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe registry of active compass markers. Markers are added with {@link #put},
 * moved with {@link #updatePosition}, and held until {@link #remove} is called;
 * {@link #all()} returns every marker currently registered.
 *
 * One marker per id: calling {@link #put} again for an id that already exists replaces it
 * rather than adding a second marker. Each marker has exactly one label and one
 * {@code typeId}, whose icon is looked up through {@link MarkerTypeRegistry}; moving a
 * marker keeps both unchanged.
 */
public final class MarkerRegistry<Id, TypeId, Position> {

    /**
     * ConcurrentHashMap allows reads and changes from different threads without outside locking.
     * It rejects null keys, so a null id throws NullPointerException in every method here.
     */
    private final Map<Id, CompassMarkerData<TypeId, Position>> markers = new ConcurrentHashMap<>();

    /**
     * Adds a marker under {@code id}, or replaces whatever is already registered there -
     * one marker per id, never a second copy.
     * {@code typeId} picks its icon (looked up in {@link MarkerTypeRegistry}).
     */
    public void put(Id id, TypeId typeId, String label, Position position) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(typeId, "typeId");
        Objects.requireNonNull(label, "label");
        Objects.requireNonNull(position, "position");
        markers.put(id, new CompassMarkerData<>(typeId, label, position));
    }

    /**
     * Moves an already-registered marker to {@code newPosition}, leaving its {@code typeId}
     * and label untouched. Returns whether a marker was found under {@code id} to move.
     */
    public boolean updatePosition(Id id, Position newPosition) {
        Objects.requireNonNull(newPosition, "newPosition");
        CompassMarkerData<TypeId, Position> existing = markers.get(id);
        if (existing == null) {
            return false;
        }
        // The record is immutable, so moving a marker builds a replacement that copies the old
        // typeId and label.
        markers.put(id, new CompassMarkerData<>(existing.typeId(), existing.label(), newPosition));
        return true;
    }

    /**
     * Removes the marker registered under {@code id}, if any. Returns whether a marker was
     * actually removed.
     */
    public boolean remove(Id id) {
        return markers.remove(id) != null;
    }

    public boolean contains(Id id) {
        return markers.containsKey(id);
    }

    public Collection<CompassMarkerData<TypeId, Position>> all() {
        // This is a live view of the map, not a copy. It reflects later puts and removes, and
        // iterating it while other threads change the registry does not throw
        // ConcurrentModificationException.
        return markers.values();
    }
}
