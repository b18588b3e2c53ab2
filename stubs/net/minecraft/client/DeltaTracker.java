// Stand-in for Minecraft's DeltaTracker: the real game supplies this interface.
package net.minecraft.client;

/**
 * Frame timing handed to GUI layers; the mod reads none of it.
 */
public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
