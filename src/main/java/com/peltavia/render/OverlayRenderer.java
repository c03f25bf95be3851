/*
 * Draws the light overlay for one frame. It reads the mode and Y offset from the config, asks the
 * cache for the entries visible from the camera position, and passes them to either CrossRenderer
 * or NumberRenderer depending on whether the mode shows crosses. Around that call it saves the
 * pose, shifts it by the negated camera position so block coordinates can be used directly,
 * flushes the buffer source, and then restores the pose. An info log records the first non-empty
 * frame, and it fires again only after resetDebug re-arms it.
 */
package com.peltavia.render;

import com.peltavia.config.OverlayConfig;
import com.peltavia.data.LightDataCache;
import com.peltavia.data.LightDataEntry;
import com.peltavia.mode.OverlayMode;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main render orchestrator.
 * Routes entries to the appropriate overlay type (X cross or number).
 */
public class OverlayRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger("PeltaVia/Renderer");
    /**
     * Per-instance one-shot flag; once set it stays set across frames until resetDebug clears it.
     */
    private boolean debugLogged = false;

    public void render(class_4587 poseStack, class_243 cameraPos, float partialTick,
                       LightDataCache cache, OverlayConfig config) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        OverlayMode mode = config.getMode();
        float yOffset = config.getOverlayYOffset();
        List<LightDataEntry> entries = cache.getVisibleEntries(cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350);

        // Returning here, before the pose push, keeps the push and pop balanced and skips all
        // buffer work on frames with no entries.
        if (entries.isEmpty()) {
            return;
        }

        if (!debugLogged) {
            LOGGER.info("[DEBUG] OverlayRenderer: mode={}, entries={}, camera=({},{},{}), yOffset={}",
                mode, entries.size(),
                String.format("%.1f", cameraPos.field_1352),
                String.format("%.1f", cameraPos.field_1351),
                String.format("%.1f", cameraPos.field_1350),
                yOffset);
            debugLogged = true;
        }

        // Use the vanilla buffer source
        class_4597.class_4598 bufferSource =
                client.method_22940().method_23000();

        // Paired with the call at the end of this method, so the camera translation applied below
        // does not leak into later rendering.
        poseStack.method_22903();

        // Render in world space: translate so the camera sits at the origin.
        poseStack.method_22904(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);

        int threshold = config.getLightThreshold();

        // Exactly one renderer runs per frame, and both receive the same entries, mode, offset and
        // threshold.
        if (mode.showsCrosses()) {
            CrossRenderer.render(poseStack, bufferSource, entries, mode, yOffset, threshold);
        } else {
            NumberRenderer.render(poseStack, bufferSource, entries, mode, yOffset, threshold);
        }

        // Flushes the geometry queued by the chosen renderer before the pose is restored.
        bufferSource.method_22993();

        poseStack.method_22909();
    }

    /** Reset debug flag so the next render logs again. */
    public void resetDebug() {
        this.debugLogged = false;
    }
}
