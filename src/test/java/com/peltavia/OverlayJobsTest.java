/*
 * Drives the mod, started once through Fabric, across all tests, so the overlay state, config and
 * cache carry over from test to test. The BeforeEach resets them: world restored, mode CROSS,
 * overlay on. The scan around (0, 65, 0) finds four tiles at x 0 to 3, coloured yellow, red, green
 * and red at threshold 8. The tests check F7, Shift+F7, the cross frame and the number frame
 * against these tiles.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.data.LightDataEntry;
import com.peltavia.fabric.PeltaViaFabricClient;
import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * F7, Shift+F7, the scan and both kinds of marks, with the mod started as Fabric starts it.
 */
class OverlayJobsTest {

    private static final Runnable TICK =
            () -> ClientTickEvents.END_CLIENT_TICK.fire(l -> l.onEndTick(TestHost.CLIENT));
    private static final Runnable RENDER = () -> WorldRenderEvents.END_MAIN.fire(l -> l.endMain(
            new WorldRenderContext(new class_757(TestHost.CAMERA), new class_4587())));
    /**
     * The world is kept here because one test sets the client's world to null, and each BeforeEach
     * puts this one back.
     */
    private static class_1937 world;

    @BeforeAll
    static void start() throws Exception {
        world = TestHost.setUp();
        new PeltaViaFabricClient().onInitializeClient();
    }

    /** Each test starts with the overlay on, in CROSS mode, in the test world. */
    @BeforeEach
    void overlayOn() {
        TestHost.CLIENT.field_1687 = world;
        PeltaViaClient.getConfig().setMode(OverlayMode.CROSS);
        if (!PeltaViaClient.isOverlayEnabled()) {
            // After a test that turned the overlay off, F7 turns it on again, and the cached()
            // checks that follow find the tiles back.
            TestHost.press(false, TICK);
        }
    }

    private static List<LightDataEntry> cached() {
        return PeltaViaClient.getCache().getVisibleEntries(0, 65, 0);
    }

    @Test
    void f7AgainDisablesAndEmptiesTheCache() {
        assertEquals(4, cached().size());
        assertEquals("Light overlay disabled", TestHost.press(false, TICK));
        assertTrue(cached().isEmpty());
    }

    @Test
    void shiftF7CyclesTheModeSavesItAndEmptiesTheCache() throws Exception {
        assertEquals(4, cached().size());
        // Without a world the cache is not refilled on the same tick.
        TestHost.CLIENT.field_1687 = null;
        assertEquals("Light overlay mode: Danger Numbers", TestHost.press(true, TICK));
        assertEquals(OverlayMode.DANGER_NUMBERS, PeltaViaClient.getConfig().getMode());
        assertTrue(Files.readString(TestHost.CONFIG_FILE).contains("mode=1"));
        assertTrue(cached().isEmpty());
        assertTrue(PeltaViaClient.isOverlayEnabled());
    }

    @Test
    void ticksScanTheTilesAroundThePlayerColouredByTheThreshold() {
        Map<Integer, OverlayColor> colours = new TreeMap<>();
        cached().forEach(e -> colours.put(e.pos().method_10263(), e.color()));
        assertEquals(Map.of(0, OverlayColor.YELLOW, 1, OverlayColor.RED, 2, OverlayColor.GREEN,
                3, OverlayColor.RED), colours);
    }

    @Test
    void crossModeDrawsRedAndYellowTilesOnly() {
        Map<Integer, Integer> crossColours = new TreeMap<>();
        // Tile 2 is green and gets no cross, so the map has no key 2. The y of 0.005 matches the
        // default overlayYOffset.
        for (class_4597.Mark vertex : TestHost.frame(RENDER)) {
            // Each cross lies inside its tile's block, just above the floor.
            int tile = (int) Math.floor(vertex.pos().x);
            assertEquals(0.005f, vertex.pos().y, 1e-4);
            crossColours.put(tile, vertex.argb());
        }
        assertEquals(Map.of(0, OverlayColor.YELLOW.argb(), 1, OverlayColor.RED.argb(),
                3, OverlayColor.RED.argb()), crossColours);
    }

    @Test
    void numberModesDrawEachTilesEffectiveLightInTheModesColour() {
        // The darkness is set, and the cache cleared and refilled, so the stored levels are
        // computed with it. The mode is switched only after the scan, so it takes effect at draw
        // time.
        world.ambientDarkness = 4;
        PeltaViaClient.getCache().clear();
        TICK.run();
        PeltaViaClient.getConfig().setMode(OverlayMode.ALL_NUMBERS);
        Map<String, Integer> numbers = new TreeMap<>();
        // Keying by text works here because the four tiles show four different numbers.
        TestHost.frame(RENDER).forEach(m -> numbers.put(m.text(), m.argb()));
        // Darkness goes back to 0 before the assertion, so a failure cannot leave the shared world
        // dark for later tests.
        world.ambientDarkness = 0;
        // The sky tile shows 15 - 4 and, being yellow, is drawn green in this mode.
        assertEquals(Map.of("11", OverlayColor.GREEN.argb(), "0", OverlayColor.RED.argb(),
                "10", OverlayColor.GREEN.argb(), "5", OverlayColor.RED.argb()), numbers);
    }
}
