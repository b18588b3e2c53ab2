// The example client: a plain stand-in for the host, not part of the mod. It does what NeoForge's loader, another
// mod and the game would do to start HUD Compass, place a player and draw one frame, and prints that frame.
package example;

import com.lorberen.hudcompass.HudCompassMod;
import com.lorberen.hudcompass.api.CompassMarkerApi;
import com.lorberen.hudcompass.client.ClientModEvents;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Runs HUD Compass outside the game: {@code <yaw> <x> <z> [<label>@<x>,<z>[@<dimension>]]...}.
 */
public final class ExampleClient {

    private ExampleClient() {
    }

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("Usage: <yaw> <x> <z> [<label>@<x>,<z>[@<dimension>]]...");
            System.exit(2);
        }
        List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = loadMod(Path.of("config"));

        // Another mod's part: a marker type and one marker for each argument after the third.
        ResourceLocation waypoint = ResourceLocation.fromNamespaceAndPath("example", "waypoint");
        CompassMarkerApi.registerMarkerType(waypoint, ResourceLocation.fromNamespaceAndPath("example", "textures/gui/waypoint.png"));
        for (String marker : Arrays.asList(args).subList(3, args.length)) {
            String[] parts = marker.split("@");
            String[] xz = parts[1].split(",");
            ResourceKey<Level> dimension = parts.length > 2
                    ? new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", parts[2]))
                    : Level.OVERWORLD;
            CompassMarkerApi.addMarker(waypoint, parts[0], new Vec3(Double.parseDouble(xz[0]), 64, Double.parseDouble(xz[1])), dimension);
        }

        // The game's part: the player in the overworld, one frame 427 wide.
        Minecraft.getInstance().player = new LocalPlayer(new Level(Level.OVERWORLD),
                new Vec3(Double.parseDouble(args[1]), 64, Double.parseDouble(args[2])), Float.parseFloat(args[0]));
        renderFrame(layers, 427).forEach(System.out::println);
    }

    /**
     * The loader's part: starts the mod with its config in {@code configDir}, registers its client listeners
     * on the mod bus and posts the GUI layer registration. Returns the layers in drawing order.
     */
    public static List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> loadMod(Path configDir) {
        IEventBus modBus = BusBuilder.builder().build();
        new HudCompassMod(modBus, new ModContainer(HudCompassMod.MODID, configDir));
        EventBusSubscriber subscriber = ClientModEvents.class.getAnnotation(EventBusSubscriber.class);
        // The loader also requires the annotation's modid to match the mod being loaded; that is
        // not checked here.
        if (subscriber.bus() == EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            modBus.register(ClientModEvents.class);
        }
        return modBus.post(new RegisterGuiLayersEvent()).layers();
    }

    /**
     * Renders every layer once, in order, and returns the drawn lines.
     */
    public static List<String> renderFrame(List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers, int guiWidth) {
        GuiGraphics graphics = new GuiGraphics(guiWidth);
        for (Map.Entry<ResourceLocation, LayeredDraw.Layer> layer : layers) {
            layer.getValue().render(graphics, DeltaTracker.ZERO);
        }
        return graphics.lines();
    }
}
