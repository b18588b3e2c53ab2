package com.lorberen.hudcompass.api;

import java.util.UUID;

/**
 * Two handles are equal exactly when their UUIDs match.
 */
public record MarkerHandle(UUID id) {
    public static MarkerHandle create() {
        return new MarkerHandle(UUID.randomUUID());
    }
}
