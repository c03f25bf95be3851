package com.peltavia;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4597;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * Plays the game for the tests: a row of four floor tiles, a player on the first, and F7.
 */
final class TestHost {

    static final class_2680 STONE = new class_2680(true, true, true, false, true);
    static final class_310 CLIENT = class_310.method_1551();
    /** At the player's feet: what is drawn sits at world coordinates less (0, 65, 0). */
    static final class_4184 CAMERA = new class_4184(new class_243(0, 65, 0));
    static final Path CONFIG_FILE = Path.of("config", "peltavia.properties");

    private TestHost() {}

    /**
     * Tiles at y 65, x 0 to 3: sky 15 (yellow at threshold 8), dark (red), block 10 (green) and
     * block 5 (red). The config file is removed, so the mod starts from defaults.
     */
    static class_1937 setUp() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
        class_1937 world = new class_1937();
        int[][] light = {{0, 15}, {0, 0}, {10, 0}, {5, 0}};
        for (int x = 0; x < 4; x++) {
            world.setBlockState(new class_2338(x, 64, 0), STONE);
            world.setLight(new class_2338(x, 65, 0), light[x][0], light[x][1]);
        }
        CLIENT.field_1687 = world;
        CLIENT.field_1724 = new class_746(0, 65, 0);
        return world;
    }

    /** One F7 press, Shift held or not, handled by one client tick; gives the action-bar text. */
    static String press(boolean shift, Runnable tick) {
        CLIENT.method_22683().hold(GLFW.GLFW_KEY_LEFT_SHIFT, shift);
        class_304.press(GLFW.GLFW_KEY_F7);
        tick.run();
        CLIENT.method_22683().hold(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        return CLIENT.field_1724.actionBar.getString();
    }

    /** What one frame drew. */
    static List<class_4597.Mark> frame(Runnable render) {
        List<class_4597.Mark> drawn = CLIENT.method_22940().method_23000().drawn;
        drawn.clear();
        render.run();
        return drawn;
    }
}
