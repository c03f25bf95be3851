/*
 * Holds the overlay settings in memory and persists them as a Java properties file inside the
 * platform config directory. load() reads each key, falls back to the field's current value when
 * the key is absent, and clamps the integer settings to fixed ranges, while save() writes every
 * field back out. A missing file is created from the current field values. On an I/O or
 * number-parse error the error is logged and the file is rewritten, so fields parsed before the
 * failing key keep their loaded values.
 */
package com.peltavia.config;

import com.peltavia.mode.OverlayMode;
import com.peltavia.platform.PlatformHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class OverlayConfig {

    private static final String FILE_NAME = "peltavia.properties";

    /**
     * These initial values must match resetDefaults; load also uses them as fallbacks when a key
     * is missing from the file.
     */
    private OverlayMode mode = OverlayMode.CROSS;
    private int renderRadius = 16;
    private int lightThreshold = 8;
    private int chunksPerTick = 4;
    private float overlayYOffset = 0.005f;

    public void load() {
        Path configPath = getConfigPath();
        // Writing the current values here creates a complete file on first run for later loads.
        if (!Files.exists(configPath)) {
            save();
            return;
        }

        try (InputStream in = Files.newInputStream(configPath)) {
            Properties props = new Properties();
            props.load(in);

            // Mode is stored by ordinal, so reordering OverlayMode constants changes what saved
            // files mean; an out-of-range ordinal becomes CROSS.
            mode = OverlayMode.fromOrdinal(Integer.parseInt(
                    props.getProperty("mode", String.valueOf(mode.ordinal()))));
            // Out-of-range values are pulled into range rather than rejected, e.g. renderRadius=50
            // loads as 32 and 2 loads as 4.
            renderRadius = clamp(Integer.parseInt(
                    props.getProperty("renderRadius", String.valueOf(renderRadius))), 4, 32);
            lightThreshold = clamp(Integer.parseInt(
                    props.getProperty("lightThreshold", String.valueOf(lightThreshold))), 1, 15);
            chunksPerTick = clamp(Integer.parseInt(
                    props.getProperty("chunksPerTick", String.valueOf(chunksPerTick))), 1, 16);
            // Unlike the integer settings, the offset has no range limit.
            overlayYOffset = Float.parseFloat(
                    props.getProperty("overlayYOffset", String.valueOf(overlayYOffset)));
        } catch (IOException | NumberFormatException e) {
            System.err.println("[PeltaVia] Failed to load config, using defaults: " + e.getMessage());
            save();
        }
    }

    public void save() {
        Path configPath = getConfigPath();
        try {
            // Creates the config directory if needed so the first save can succeed.
            Files.createDirectories(configPath.getParent());
            Properties props = new Properties();
            props.setProperty("mode", String.valueOf(mode.ordinal()));
            props.setProperty("renderRadius", String.valueOf(renderRadius));
            props.setProperty("lightThreshold", String.valueOf(lightThreshold));
            props.setProperty("chunksPerTick", String.valueOf(chunksPerTick));
            props.setProperty("overlayYOffset", String.valueOf(overlayYOffset));

            try (OutputStream out = Files.newOutputStream(configPath)) {
                props.store(out, "Light Level Overlay Configuration");
            }
        } catch (IOException e) {
            System.err.println("[PeltaVia] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Only resets the fields in memory; call save() to persist the defaults.
     */
    public void resetDefaults() {
        mode = OverlayMode.CROSS;
        renderRadius = 16;
        lightThreshold = 8;
        chunksPerTick = 4;
        overlayYOffset = 0.005f;
    }

    private Path getConfigPath() {
        return PlatformHelper.getConfigDir().resolve(FILE_NAME);
    }

    private static int clamp(int value, int min, int max) {
        // Example: clamp(0, 1, 15) = max(1, min(15, 0)) = 1.
        return Math.max(min, Math.min(max, value));
    }

    public OverlayMode getMode() { return mode; }
    public void setMode(OverlayMode mode) { this.mode = mode; }

    public int getRenderRadius() { return renderRadius; }
    /**
     * Setters enforce the same ranges as load, so values stay in range regardless of source.
     */
    public void setRenderRadius(int renderRadius) { this.renderRadius = clamp(renderRadius, 4, 32); }

    public int getLightThreshold() { return lightThreshold; }
    public void setLightThreshold(int lightThreshold) { this.lightThreshold = clamp(lightThreshold, 1, 15); }

    public int getChunksPerTick() { return chunksPerTick; }
    public void setChunksPerTick(int chunksPerTick) { this.chunksPerTick = clamp(chunksPerTick, 1, 16); }

    public float getOverlayYOffset() { return overlayYOffset; }
    public void setOverlayYOffset(float overlayYOffset) { this.overlayYOffset = overlayYOffset; }
}
