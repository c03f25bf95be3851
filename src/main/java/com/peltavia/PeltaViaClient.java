/*
 * Holds the client state as static singletons: one config, one light cache, one renderer and the
 * overlay on/off flag. initClient runs once, loading the config and then pushing its values into
 * the cache. After that, onClientTick handles the key and feeds the cache, and onWorldRender draws
 * from it. Both skip work while the overlay is off. Turning the overlay off, cycling the mode and
 * changing the config all clear the cache, so the next tick rebuilds its scan queue from scratch.
 */
package com.peltavia;

import com.peltavia.config.OverlayConfig;
import com.peltavia.data.LightCalculator;
import com.peltavia.data.LightDataCache;
import com.peltavia.mode.OverlayMode;
import com.peltavia.render.NumberRenderer;
import com.peltavia.render.OverlayRenderer;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public final class PeltaViaClient {

    /**
     * Default key F7; it is registered in PeltaViaFabricClient and read in onClientTick, where
     * Shift chooses between toggling the overlay and cycling the mode.
     */
    public static final class_304 KEY_TOGGLE = new class_304(
            "peltavia.key.toggle",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F7,
            class_304.class_11900.field_62556
    );

    private static boolean overlayEnabled = false;
    private static final OverlayConfig config = new OverlayConfig();
    private static final LightDataCache cache = new LightDataCache();
    private static final OverlayRenderer renderer = new OverlayRenderer();

    private PeltaViaClient() {}

    public static void initClient() {
        config.load();
        syncCacheFromConfig();
    }

    public static void onClientTick(class_310 client) {
        // 处理快捷键：按住 Shift 时切换模式，否则开关覆盖层
        while (KEY_TOGGLE.method_1436()) {
            boolean shiftDown = class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_LEFT_SHIFT)
                    || class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_RIGHT_SHIFT);

            if (shiftDown) {
                cycleMode();
            } else {
                toggleOverlay();
            }
        }

        // tick 数据缓存
        if (!overlayEnabled || client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        // The key handling above runs even while the overlay is off, so the key can turn it back
        // on; the cache only scans while the overlay is enabled and a level and player exist.
        class_746 player = client.field_1724;
        cache.tick(client.field_1687, player.method_31477(), player.method_31478(), player.method_31479());
    }

    private static void sendActionBar(class_746 player, class_2561 msg) {
        player.method_7353(msg, true);
    }

    public static void onWorldRender(class_4587 matrices, class_243 cameraPos, float tickDelta) {
        if (!overlayEnabled) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        renderer.render(matrices, cameraPos, tickDelta, cache, config);
    }

    public static void toggleOverlay() {
        overlayEnabled = !overlayEnabled;
        // Resets LightCalculator's once-only spawnable-block log so it fires again after each
        // toggle; NumberRenderer is reset at the same time.
        LightCalculator.resetDebug();
        NumberRenderer.resetDebug();

        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            String key = overlayEnabled ? "peltavia.message.enabled" : "peltavia.message.disabled";
            sendActionBar(client.field_1724, class_2561.method_43471(key));
        }

        // Disabling drops the cached chunks because tick stops refreshing them; on re-enable the
        // queue is empty, so the first tick rebuilds it.
        if (!overlayEnabled) {
            cache.clear();
        }
    }

    public static void cycleMode() {
        OverlayMode nextMode = config.getMode().next();
        config.setMode(nextMode);
        // The new mode is saved at once, and the cache is cleared so it is rescanned from the next
        // tick.
        config.save();
        cache.clear();

        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            sendActionBar(
                client.field_1724,
                class_2561.method_43469("peltavia.message.mode", class_2561.method_43471(nextMode.getTranslationKey()))
            );
        }
    }

    /**
     * Only these three values come from the config; the cache's vertical range stays at its
     * built-in 16.
     */
    private static void syncCacheFromConfig() {
        cache.setRenderRadius(config.getRenderRadius());
        cache.setLightThreshold(config.getLightThreshold());
        cache.setChunksPerTick(config.getChunksPerTick());
    }

    public static boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public static OverlayConfig getConfig() {
        return config;
    }

    public static LightDataCache getCache() {
        return cache;
    }

    /**
     * Settings are pushed before clearing because cached entries were coloured with the old
     * threshold.
     */
    public static void onConfigChanged() {
        syncCacheFromConfig();
        cache.clear();
        config.save();
    }
}
