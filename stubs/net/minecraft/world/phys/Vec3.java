// Stand-in for Minecraft's Vec3: the real game supplies this class.
package net.minecraft.world.phys;

/**
 * A position in the world.
 */
public record Vec3(double x, double y, double z) {

    public double distanceToSqr(Vec3 other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
