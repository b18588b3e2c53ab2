// Stand-in for NeoForge's Dist: the real loader supplies this enum.
package net.neoforged.api.distmarker;

/**
 * The side a class runs on.
 */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
