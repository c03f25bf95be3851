/*
 * Checks the config screen through the widgets it builds, after the host is set up and the client
 * initialised. One test edits, resets and saves, then reloads the file and rescans to see the
 * saved threshold recolour a tile. The other drives each slider to 0, 0.5 and 1 of its travel and
 * reads back the labels.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.config.OverlayConfig;
import com.peltavia.fabric.ModMenuIntegration;
import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The config screen as Mod Menu opens it: mode button, three sliders, Reset and Done.
 */
class ConfigScreenTest {

    private List<class_339> widgets;

    /**
     * Each test gets a freshly set-up host and a new screen, so one test's presses don't carry
     * into the next. The widget list is read only after the screen has been handed to method_1507.
     */
    @BeforeEach
    void open() throws Exception {
        TestHost.setUp();
        PeltaViaClient.initClient();
        class_437 screen = new ModMenuIntegration().getModConfigScreenFactory().create(null);
        TestHost.CLIENT.method_1507(screen);
        widgets = screen.widgets;
    }

    private String label(int widget) {
        return widgets.get(widget).getMessage().getString();
    }

    private void press(int widget) {
        ((class_4185) widgets.get(widget)).press();
    }

    /**
     * position is a fraction of the slider's travel, from 0 to 1, not a config value.
     */
    private void slide(int widget, double position) {
        ((class_357) widgets.get(widget)).setValue(position);
    }

    @Test
    void modeSliderResetAndDoneAreSavedAndReachTheCache() throws Exception {
        press(0);
        assertEquals("Mode: Danger Numbers", label(0));
        // The radius is pushed to 32 only so that Reset has an unsaved change to drop.
        slide(1, 1.0);
        // Reset drops the unsaved radius and the mode, and rebuilds the widgets.
        press(4);
        assertEquals("Mode: Crosses", label(0));
        assertEquals("Render Radius: 16", label(1));
        // At the end of its travel the threshold is 15, the value Done then saves.
        slide(2, 1.0);
        press(5);

        assertNull(TestHost.CLIENT.currentScreen);
        // A new OverlayConfig reads the file, which proves Done wrote to disk rather than only
        // changing the live config.
        OverlayConfig saved = new OverlayConfig();
        saved.load();
        assertEquals(List.of(OverlayMode.CROSS, 16, 15),
                List.of(saved.getMode(), saved.getRenderRadius(), saved.getLightThreshold()));
        assertTrue(Files.readString(TestHost.CONFIG_FILE).contains("lightThreshold=15"));
        // At threshold 15 the tile lit by block light 10 is no longer safe.
        PeltaViaClient.getCache().tick(TestHost.CLIENT.field_1687, 0, 65, 0);
        assertEquals(OverlayColor.RED, PeltaViaClient.getCache().getVisibleEntries(0, 65, 0).stream()
                .filter(e -> e.pos().method_10263() == 2).findFirst().orElseThrow().color());
    }

    @Test
    void slidersMapTheirPositionsToTheConfigsBounds() {
        List<String> labels = new ArrayList<>();
        for (double position : new double[] {0.0, 0.5, 1.0}) {
            for (int slider = 1; slider <= 3; slider++) {
                slide(slider, position);
                labels.add(label(slider));
            }
        }
        // Chunks per tick runs 1 to 16, so half travel is 1 + 0.5 × 15 = 8.5, shown as 9. Radius 4
        // + 0.5 × 28 = 18 and threshold 1 + 0.5 × 14 = 8 land on whole numbers.
        assertEquals(List.of(
                "Render Radius: 4", "Light Threshold: 1", "Chunks per Tick: 1",
                "Render Radius: 18", "Light Threshold: 8", "Chunks per Tick: 9",
                "Render Radius: 32", "Light Threshold: 15", "Chunks per Tick: 16"), labels);
    }
}
