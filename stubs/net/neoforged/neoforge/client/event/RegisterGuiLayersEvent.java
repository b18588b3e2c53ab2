// Stand-in for NeoForge's RegisterGuiLayersEvent: the real loader supplies this class.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Posted on the mod bus so mods can place GUI layers among the vanilla ones; the game draws them in this order.
 */
public class RegisterGuiLayersEvent extends Event {
    /**
     * Starts with only the boss overlay; the game's event holds every vanilla layer.
     */
    private final List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = new ArrayList<>(
            List.of(Map.entry(VanillaGuiLayers.BOSS_OVERLAY, (guiGraphics, deltaTracker) -> { })));

    /**
     * Puts {@code layer} right after the layer {@code other}, so it is drawn over it.
     */
    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getKey().equals(other)) {
                layers.add(i + 1, Map.entry(id, layer));
                return;
            }
        }
        throw new IllegalArgumentException("No layer " + other);
    }

    /**
     * The layers in drawing order, vanilla ones included.
     */
    public List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers() {
        return List.copyOf(layers);
    }
}
