/*
 * Lets the player change the overlay mode, render radius, light threshold and chunks per tick,
 * then returns to the screen that opened it. The mode button writes to the shared config on every
 * click. The three sliders only hold their position, and their values are copied into the config
 * when the screen closes, followed by a single PeltaViaClient.onConfigChanged call. Reset restores
 * the config defaults and rebuilds the widgets so the sliders start from the new values. Each
 * slider maps its 0..1 position linearly onto an integer range by rounding.
 */
package com.peltavia.screen;

import com.peltavia.PeltaViaClient;
import com.peltavia.config.OverlayConfig;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

/**
 * Configuration screen for the Light Level Overlay mod.
 */
public class OverlayConfigScreen extends class_437 {

    private final class_437 parent;
    private final OverlayConfig config;

    private RadiusSlider radiusSlider;
    private ThresholdSlider thresholdSlider;
    private ChunksPerTickSlider chunksSlider;

    public OverlayConfigScreen(class_437 parent) {
        super(class_2561.method_43471("peltavia.config.title"));
        this.parent = parent;
        // The same config object is read to seed the widgets and written on close, so both sides
        // work on one shared instance.
        this.config = PeltaViaClient.getConfig();
    }

    @Override
    protected void method_25426() {
        // Widgets are centred horizontally and stacked 24 pixels apart from a quarter of the
        // screen height down. The slot at startY + 96 is left empty, Reset sits at +120 and Done
        // at +152.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;
        int btnWidth = 200;
        int btnHeight = 20;
        int spacing = 24;

        // Mode toggle button
        this.method_37063(class_4185.method_46430(getModeButtonText(), button -> {
            // Cycles to the next mode and stores it immediately, unlike the sliders, then
            // refreshes the label because its text is built from the current mode.
            config.setMode(config.getMode().next());
            button.method_25355(getModeButtonText());
        }).method_46434(centerX - btnWidth / 2, startY, btnWidth, btnHeight).method_46431());

        // Radius slider
        radiusSlider = new RadiusSlider(centerX - btnWidth / 2, startY + spacing,
                btnWidth, btnHeight, config.getRenderRadius());
        this.method_37063(radiusSlider);

        // Threshold slider
        thresholdSlider = new ThresholdSlider(centerX - btnWidth / 2, startY + spacing * 2,
                btnWidth, btnHeight, config.getLightThreshold());
        this.method_37063(thresholdSlider);

        // Chunks per tick slider
        chunksSlider = new ChunksPerTickSlider(centerX - btnWidth / 2, startY + spacing * 3,
                btnWidth, btnHeight, config.getChunksPerTick());
        this.method_37063(chunksSlider);

        // Reset button
        this.method_37063(class_4185.method_46430(class_2561.method_43471("peltavia.config.reset"), button -> {
            // Rebuilding the screen recreates every slider from the reset config; without it, the
            // old slider positions would be written back over the defaults on close.
            config.resetDefaults();
            this.method_41843();
        }).method_46434(centerX - btnWidth / 2, startY + spacing * 5, btnWidth, btnHeight).method_46431());

        // Done button
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
            method_25419();
        }).method_46434(centerX - btnWidth / 2, startY + spacing * 6 + 8, btnWidth, btnHeight).method_46431());
    }

    /**
     * Builds the label from two translation keys joined by a literal ": ", so both the caption and
     * the mode name follow the game language.
     */
    private class_2561 getModeButtonText() {
        return class_2561.method_43471("peltavia.config.mode")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(config.getMode().getTranslationKey()));
    }

    @Override
    public void method_25419() {
        // Save slider values to config
        config.setRenderRadius(radiusSlider.getIntValue());
        config.setLightThreshold(thresholdSlider.getIntValue());
        config.setChunksPerTick(chunksSlider.getIntValue());
        PeltaViaClient.onConfigChanged();
        this.field_22787.method_1507(parent);
    }

    /**
     * Maps the 0..1 slider position to a radius of 4..32, the config's bounds. For example,
     * position 0.5 gives 4 + round(14.0) = 18. A radius of 16 starts at (16 - 4) / 28, about 0.429.
     */
    private static class RadiusSlider extends class_357 {
        private static final int MIN = 4;
        private static final int MAX = 32;
        private static final int RANGE = MAX - MIN;

        public RadiusSlider(int x, int y, int width, int height, int currentValue) {
            super(x, y, width, height,
                    class_2561.method_43471("peltavia.config.render_radius")
                            .method_27693(": " + currentValue),
                    (currentValue - MIN) / (double) RANGE);
        }

        public int getIntValue() {
            // Rounds to the nearest step, so for positions in 0..1 both the label and the saved
            // value land on a whole radius from MIN to MAX.
            return MIN + (int) Math.round(this.field_22753 * RANGE);
        }

        @Override
        protected void method_25346() {
            // Runs as the slider moves and rebuilds the label from the rounded value rather than
            // the raw position.
            this.method_25355(class_2561.method_43471("peltavia.config.render_radius")
                    .method_27693(": " + getIntValue()));
        }

        @Override
        protected void method_25344() {
            // Value stored in slider, will be applied on close
        }
    }

    /**
     * Maps the 0..1 position to a threshold of 1..15 over a range of 14. Position 0.5 gives 1 +
     * round(7.0) = 8, and a stored 8 starts at (8 - 1) / 14 = 0.5.
     */
    private static class ThresholdSlider extends class_357 {
        private static final int MIN = 1;
        private static final int MAX = 15;
        private static final int RANGE = MAX - MIN;

        public ThresholdSlider(int x, int y, int width, int height, int currentValue) {
            super(x, y, width, height,
                    class_2561.method_43471("peltavia.config.light_threshold")
                            .method_27693(": " + currentValue),
                    (currentValue - MIN) / (double) RANGE);
        }

        public int getIntValue() {
            return MIN + (int) Math.round(this.field_22753 * RANGE);
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43471("peltavia.config.light_threshold")
                    .method_27693(": " + getIntValue()));
        }

        @Override
        protected void method_25344() {
            // Value stored in slider, will be applied on close
        }
    }

    /**
     * Maps the 0..1 position to 1..16 over a range of 15. Math.round rounds halves up, so position
     * 0.5 gives 1 + round(7.5) = 9.
     */
    private static class ChunksPerTickSlider extends class_357 {
        private static final int MIN = 1;
        private static final int MAX = 16;
        private static final int RANGE = MAX - MIN;

        public ChunksPerTickSlider(int x, int y, int width, int height, int currentValue) {
            super(x, y, width, height,
                    class_2561.method_43471("peltavia.config.chunks_per_tick")
                            .method_27693(": " + currentValue),
                    (currentValue - MIN) / (double) RANGE);
        }

        public int getIntValue() {
            return MIN + (int) Math.round(this.field_22753 * RANGE);
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43471("peltavia.config.chunks_per_tick")
                    .method_27693(": " + getIntValue()));
        }

        @Override
        protected void method_25344() {
            // Value stored in slider, will be applied on close
        }
    }
}
