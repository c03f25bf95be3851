/*
 * Draws each light entry's level as a number floating over its block, skipping entries that the
 * overlay mode hides or maps to no colour. For each entry it saves the pose stack, moves to the
 * block's centre at the caller's height, rotates and shrinks the space, centres the text, draws
 * it, and then restores the pose. A static flag, cleared by resetDebug, limits logging to a single
 * number.
 */
package com.peltavia.render;

import com.peltavia.data.LightDataEntry;
import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NumberRenderer {
    private static final Logger LOGGER = LoggerFactory.getLogger("PeltaVia/Numbers");
    private static boolean debugLogged = false;

    /**
     * Converts font units to world units, so a number 12 units wide ends up 0.3 blocks wide.
     */
    private static final float TEXT_SCALE = 0.025f;
    private static final int FULL_BRIGHT_PACKED = 0x00F000F0;

    private NumberRenderer() {
    }

    public static void render(
        class_4587 poseStack,
        class_4597.class_4598 bufferSource,
        List<LightDataEntry> entries,
        OverlayMode mode,
        float yOffset,
        int threshold
    ) {
        class_327 font = class_310.method_1551().field_1772;

        for (LightDataEntry entry : entries) {
            // There are two filters: shouldRender must accept the colour, and the display colour
            // must not be NONE.
            if (!mode.shouldRender(entry.color())) {
                continue;
            }

            OverlayColor displayColor = mode.getDisplayColor(entry.color());
            if (displayColor == OverlayColor.NONE) {
                continue;
            }

            String text = String.valueOf(entry.displayLevel());
            float textWidth = font.method_1727(text);

            // Each entry's transforms happen inside this save and are undone by the matching call
            // after drawing, so offsets never build up from one entry to the next.
            poseStack.method_22903();

            // Adding 0.5 on the two horizontal axes centres the number over the block, and yOffset
            // sets its height.
            poseStack.method_22904(
                entry.pos().method_10263() + 0.5,
                entry.pos().method_10264() + yOffset,
                entry.pos().method_10260() + 0.5
            );

            poseStack.method_22907(class_7833.field_40714.method_23214(90));
            poseStack.method_22907(class_7833.field_40718.method_23214(180));
            poseStack.method_22905(TEXT_SCALE, TEXT_SCALE, TEXT_SCALE);

            // Starting half the measured width to the left centres the text, so a width of 12
            // gives x = -6.
            float x = -textWidth / 2.0f;
            float y = -4.0f;

            // Logs only the first number drawn until resetDebug runs again.
            if (!debugLogged) {
                LOGGER.info("[DEBUG] First number drawn: pos={}, text={}, color={}",
                        entry.pos(), text, displayColor);
                debugLogged = true;
            }

            font.method_27521(
                text, x, y,
                displayColor.argb(),
                false,
                poseStack.method_23760().method_23761(),
                bufferSource,
                class_327.class_6415.field_33994,
                0,
                FULL_BRIGHT_PACKED
            );

            poseStack.method_22909();
        }
    }

    public static void resetDebug() {
        debugLogged = false;
    }
}
