// Stand-in for Minecraft's LocalPlayer: the real game supplies this class.
package net.minecraft.client.player;

import java.util.Objects;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The client's own player: where it stands, in which level, and its yaw.
 */
public class LocalPlayer {
    private final Level level;
    private final Vec3 position;
    private final float yRot;

    public LocalPlayer(Level level, Vec3 position, float yRot) {
        this.level = Objects.requireNonNull(level, "level");
        this.position = Objects.requireNonNull(position, "position");
        this.yRot = yRot;
    }

    public float getYRot() {
        return yRot;
    }

    public double getX() {
        return position.x();
    }

    public double getZ() {
        return position.z();
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }
}
