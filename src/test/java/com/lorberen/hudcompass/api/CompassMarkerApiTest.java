/*
 * Exercises the static marker registry that other mods call: registering a type with its icon,
 * adding a marker for a handle, moving it to another dimension and removing it. It also checks how
 * unknown handles, unregistered types and null arguments are answered. Each step is checked
 * through the handle, so the tests show that a handle stops working once its marker is gone.
 */
package com.lorberen.hudcompass.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Job 6: the marker API other mods call.
 */
class CompassMarkerApiTest {
    private static final ResourceLocation TYPE = ResourceLocation.fromNamespaceAndPath("test", "api_type");
    private static final ResourceLocation ICON = ResourceLocation.fromNamespaceAndPath("test", "textures/api.png");

    @Test
    void markerIsAddedMovedAndRemoved() {
        CompassMarkerApi.registerMarkerType(TYPE, ICON);
        assertEquals(Optional.of(ICON), CompassMarkerApi.getMarkerIcon(TYPE));

        MarkerHandle handle = CompassMarkerApi.addMarker(TYPE, "Home", new Vec3(1, 2, 3), Level.OVERWORLD);
        assertTrue(CompassMarkerApi.hasMarker(handle));
        assertTrue(CompassMarkerApi.updateMarkerPosition(handle, new Vec3(4, 5, 6), Level.NETHER));
        // anyMatch checks by content rather than against the whole list, so the test holds
        // whatever other markers the shared registry contains. The position match relies on
        // CompassMarkerPosition equality over the vector and the dimension key, both of which are
        // records.
        assertTrue(CompassMarkerApi.getMarkers().stream().anyMatch(marker -> marker.label().equals("Home")
                && marker.typeId().equals(TYPE)
                && marker.position().equals(new CompassMarkerPosition(new Vec3(4, 5, 6), Level.NETHER))));

        // The first removal reports true. After it the handle counts as gone, so a second removal
        // and a move both report false instead of throwing.
        assertTrue(CompassMarkerApi.removeMarker(handle));
        assertFalse(CompassMarkerApi.hasMarker(handle));
        assertFalse(CompassMarkerApi.removeMarker(handle));
        assertFalse(CompassMarkerApi.updateMarkerPosition(handle, new Vec3(0, 0, 0), Level.OVERWORLD));
    }

    @Test
    void unknownHandleAndUnregisteredTypeAnswerNothing() {
        // A freshly created handle was never passed through addMarker, so the registry treats it
        // as unknown.
        MarkerHandle unknown = MarkerHandle.create();
        assertFalse(CompassMarkerApi.updateMarkerPosition(unknown, new Vec3(0, 0, 0), Level.OVERWORLD));
        assertFalse(CompassMarkerApi.removeMarker(unknown));
        ResourceLocation unregistered = ResourceLocation.fromNamespaceAndPath("test", "never_registered");
        assertFalse(CompassMarkerApi.isMarkerTypeRegistered(unregistered));
        assertEquals(Optional.empty(), CompassMarkerApi.getMarkerIcon(unregistered));
    }

    @Test
    void nullArgumentsAreRefused() {
        Vec3 pos = new Vec3(0, 0, 0);
        // Each call passes exactly one null with all other arguments valid, so each throw pins
        // down one parameter's check.
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.registerMarkerType(TYPE, null));
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.addMarker(null, "a", pos, Level.OVERWORLD));
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.addMarker(TYPE, null, pos, Level.OVERWORLD));
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.addMarker(TYPE, "a", null, Level.OVERWORLD));
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.addMarker(TYPE, "a", pos, null));
        // The handle here is unknown, yet the call still throws, so the null dimension is rejected
        // before the handle is looked up.
        assertThrows(NullPointerException.class, () -> CompassMarkerApi.updateMarkerPosition(MarkerHandle.create(), pos, null));
    }
}
