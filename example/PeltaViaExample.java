// Example host: plays the game and one mod loader (fabric, forge or neoforge) for PeltaVia, on the
// stand-ins in stubs/. It is not part of the mod. Run: mvn -q compile exec:java -Dexec.args=fabric

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltavia.mode.OverlayColor;
import com.peltavia.neoforge.PeltaViaNeoForge;
import com.peltavia.forge.PeltaViaForge;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public final class PeltaViaExample {

    /**
     * STONE is laid as the floor and the roof. WATER uses the same five flags as the fluid state
     * in LightCalculatorTest, and it sits on floor tiles, so those tiles fail the spawn check for
     * the same reason as that test's fluid column.
     */
    private static final class_2680 STONE = new class_2680(true, true, true, false, true);
    private static final class_2680 WATER = new class_2680(false, false, false, true, false);

    private static final class_310 client = class_310.method_1551();
    private static final class_4184 camera = new class_4184(new class_243(0.5, 66.62, 0.5));
    /**
     * tick, render and configScreen stay null until a start method assigns them, so one of the
     * three start methods must run before press, frame or the screen step. Each one wraps the
     * chosen loader's own event or extension point.
     */
    private static Runnable tick;
    private static Runnable render;
    private static Supplier<class_437> configScreen;

    /**
     * Runs one scripted session: F7 enables the overlay and scans, a frame of crosses is drawn,
     * Shift+F7 switches to a numbers frame, the config screen is edited and closed, and a final F7
     * follows. Any loader name other than the three throws before anything is pressed.
     */
    public static void main(String[] args) throws Exception {
        String loader = args.length > 0 ? args[0] : "fabric";
        // A fresh game directory, so every run starts from the default settings.
        Files.deleteIfExists(Path.of("config", "peltavia.properties"));
        client.field_1687 = buildWorld();
        client.field_1724 = new class_746(0, 65, 0);

        switch (loader) {
            case "fabric" -> startFabric();
            case "forge" -> startForge();
            case "neoforge" -> startNeoForge();
            default -> throw new IllegalArgumentException("loader: fabric, forge or neoforge");
        }

        System.out.println("== F7, " + loader);
        press(false);
        // The scan covers 5x5 chunks at 4 a tick; 20 ticks, one queue rebuild, finish it.
        for (int i = 0; i < 20; i++) {
            tick.run();
        }
        // frame returns the live draw list rather than a copy, so drawn must be fully read before
        // the next frame call clears it.
        List<class_4597.Mark> drawn = frame();
        Map<String, Integer> crosses = new TreeMap<>();
        drawn.forEach(m -> crosses.merge(colour(m.argb()), 1, Integer::sum));
        // Each cross is eight consecutive vertices, so a colour's vertex count divided by eight
        // gives its crosses; for example, 24 vertices become 3.
        crosses.replaceAll((colour, vertices) -> vertices / 8);
        System.out.println("crosses: " + crosses);
        // Prints at most three crosses, and fewer when fewer were drawn. Cross i starts at vertex
        // i * 8.
        for (int i = 0; i < 3 && i < drawn.size() / 8; i++) {
            // Drawn relative to the camera: adding its position back gives the block.
            var v = drawn.get(i * 8).pos();
            class_243 eye = camera.method_71156();
            // Math.floor, not a bare cast, keeps negative coordinates in the right block: -0.5
            // floors to -1, where a cast would give 0.
            System.out.printf("  cross at block %d %d %d%n", (int) Math.floor(v.x + eye.field_1352),
                    (int) Math.floor(v.y + eye.field_1351), (int) Math.floor(v.z + eye.field_1350));
        }

        System.out.println("== Shift+F7");
        // Shift+F7 changes the mode but leaves the overlay on, so this frame draws numbers. Each
        // key joins a mark's text and colour, counted over the frame.
        press(true);
        Map<String, Integer> numbers = new TreeMap<>();
        frame().forEach(m -> numbers.merge(m.text() + " " + colour(m.argb()), 1, Integer::sum));
        System.out.println("numbers drawn (text colour=count): " + numbers);

        System.out.println("== config screen");
        class_437 screen = configScreen.get();
        client.method_1507(screen);
        // Widget order: 0 is the mode button, 1 to 3 are the radius, threshold and chunks-per-tick
        // sliders, 4 is Reset and 5 is Done, the same indices ConfigScreenTest relies on.
        List<class_339> widgets = screen.widgets;
        ((class_4185) widgets.get(0)).press();
        ((class_357) widgets.get(1)).setValue(0.5);
        ((class_357) widgets.get(2)).setValue(11 / 14.0);
        // The sliders sit at 0.5 and 11/14 of their travel: radius 4 + 0.5 × 28 = 18 and threshold
        // 1 + (11/14) × 14 = 12. The four labels show these, the mode after one button press, and
        // the untouched chunks-per-tick.
        for (int i = 0; i < 4; i++) {
            System.out.println("  " + widgets.get(i).getMessage().getString());
        }
        ((class_4185) widgets.get(5)).press();
        // Done saves the settings and closes the screen, so currentScreen prints null and the file
        // read next holds the edited values.
        System.out.println("screen after Done: " + client.currentScreen);
        // main deleted this file at the start, so whatever prints here was written during this
        // run.
        System.out.print(Files.readString(Path.of("config", "peltavia.properties")));

        System.out.println("== F7");
        // A plain F7 now turns the overlay off, which the action bar line reports.
        press(false);
    }

    /**
     * Builds a 24 by 24 area, with x and z from -12 to 11 and a stone floor at y 64. The half with
     * x below 0 gets a roof at y 68, which leaves y 65 to 67 with sky light 0. The open half has
     * sky light 15 at every y from 65 to 70.
     */
    private static class_1937 buildWorld() {
        class_1937 world = new class_1937();
        for (int x = -12; x < 12; x++) {
            for (int z = -12; z < 12; z++) {
                world.setBlockState(new class_2338(x, 64, z), STONE);
                boolean roofed = x < 0;
                if (roofed) {
                    world.setBlockState(new class_2338(x, 68, z), STONE);
                }
                // A torch's worth of block light around (-8, 65, -8), fading one level a block.
                int torch = Math.max(0, 14 - Math.abs(x + 8) - Math.abs(z + 8));
                // Only y 65, the layer just above the floor, gets the torch's block light; higher
                // layers get 0. For example, (-8, 65, -4) gets 14 - 0 - 4 = 10, while (0, 65, 0)
                // gets 14 - 8 - 8 = -2, which is clamped to 0.
                for (int y = 65; y <= 70; y++) {
                    world.setLight(new class_2338(x, y, z), y == 65 ? torch : 0, roofed && y < 68 ? 0 : 15);
                }
                // Water covers x and z 4 to 7 on the floor layer, inside the open half.
                if (x >= 4 && x < 8 && z >= 4 && z < 8) {
                    world.setBlockState(new class_2338(x, 65, z), WATER);
                }
            }
        }
        return world;
    }

    /**
     * Reads the client and modmenu entrypoint class names from fabric.mod.json on the classpath
     * and builds each one with its no-argument constructor. It then runs the client entrypoint's
     * onInitializeClient, so the mod's listeners are registered before tick and render fire the
     * Fabric events. Only the first name in each entrypoint array is used.
     */
    private static void startFabric() throws Exception {
        JsonObject mod;
        try (var in = PeltaViaExample.class.getResourceAsStream("/fabric.mod.json")) {
            mod = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        ((ClientModInitializer) create(entrypoints.getAsJsonArray("client").get(0).getAsString()))
                .onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        tick = () -> ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(client));
        render = () -> WorldRenderEvents.END_MAIN.fire(listener ->
                listener.endMain(new WorldRenderContext(new class_757(camera), new class_4587())));
        configScreen = () -> modMenu.getModConfigScreenFactory().create(null);
    }

    /**
     * Follows Forge's start-up order. The mod constructor registers on the context, the client
     * setup event is posted on the context's bus group and its enqueued work is run, and then the
     * key mappings are registered. ForgeStartTest finds the loaded config only after
     * runEnqueuedWork.
     */
    private static void startForge() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new PeltaViaForge(context);
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        FMLClientSetupEvent.getBus(context.getModBusGroup()).post(setup);
        setup.runEnqueuedWork();
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        tick = () -> TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        // Only the AFTER_TRANSLUCENT_BLOCKS stage draws; ForgeStartTest shows an AFTER_SKY event
        // drawing nothing.
        render = () -> RenderLevelStageEvent.BUS.post(new RenderLevelStageEvent(
                RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new class_4587(), camera));
        configScreen = () -> context.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(client, null);
    }

    /**
     * The mod bus is built here and handed to the mod's constructor, which listens on it, so the
     * setup and key mapping events go to that bus. Ticks and frames go to the game-wide
     * NeoForge.EVENT_BUS instead.
     */
    private static void startNeoForge() {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new PeltaViaNeoForge(modBus, container);
        modBus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
        modBus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent());
        tick = () -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        render = () -> NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.client.event.RenderLevelStageEvent.AfterTranslucentBlocks(
                        new class_4587(), camera));
        configScreen = () -> container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, null);
    }

    /**
     * Any failure to find the class or construct it is thrown on out of startFabric and main.
     */
    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** One F7 press, with or without Shift held, then one client tick. */
    private static void press(boolean shift) {
        // Shift is held only for this one tick and released after it, so the tick sees Shift+F7
        // and later ticks see plain keys. F7 is pressed before the tick that handles it.
        client.method_22683().hold(GLFW.GLFW_KEY_LEFT_SHIFT, shift);
        class_304.press(GLFW.GLFW_KEY_F7);
        tick.run();
        client.method_22683().hold(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        System.out.println("action bar: " + client.field_1724.actionBar.getString());
    }

    private static List<class_4597.Mark> frame() {
        // drawn is the list the render pass appends to. Clearing it first leaves only this frame's
        // marks, and because it is returned without copying, the next call empties the caller's
        // list.
        List<class_4597.Mark> drawn = client.method_22940().method_23000().drawn;
        drawn.clear();
        render.run();
        return drawn;
    }

    /**
     * Compares argb with each OverlayColor in turn and returns the first match's name in lower
     * case. A value no colour uses falls back to toHexString, which prints no 0x prefix and no
     * leading zeros, so 0x00ABCDEF gives abcdef.
     */
    private static String colour(int argb) {
        for (OverlayColor colour : OverlayColor.values()) {
            if (colour.argb() == argb) {
                return colour.name().toLowerCase();
            }
        }
        return Integer.toHexString(argb);
    }
}
