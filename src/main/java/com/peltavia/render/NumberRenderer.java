package com.peltavia.render;

import com.peltavia.data.LightDataEntry;
import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;

/**
 * Draws each entry's light level as text lying flat on the block's top face, centred on the block.
 */
public final class NumberRenderer {
    private static final float TEXT_SCALE = 0.025f;
    /**
     * Packed light with block and sky light at full, so the numbers keep their colour whatever the
     * surrounding light.
     */
    private static final int FULL_BRIGHT_PACKED = 0x00F000F0;

    private NumberRenderer() {
    }

    public static void render(
        PoseStack poseStack,
        MultiBufferSource.BufferSource bufferSource,
        List<LightDataEntry> entries,
        OverlayMode mode,
        float yOffset
    ) {
        Font font = Minecraft.getInstance().font;

        for (LightDataEntry entry : entries) {
            if (!mode.shouldRender(entry.color())) {
                continue;
            }

            OverlayColor displayColor = mode.getDisplayColor(entry.color());
            // An entry can pass shouldRender and still map to NONE; such entries are skipped too.
            if (displayColor == OverlayColor.NONE) {
                continue;
            }

            String text = String.valueOf(entry.displayLevel());
            float textWidth = font.width(text);

            poseStack.pushPose();

            poseStack.translate(
                entry.pos().getX() + 0.5,
                entry.pos().getY() + yOffset,
                entry.pos().getZ() + 0.5
            );

            // Rotating 90 degrees about X lays the text flat, and 180 degrees about Z turns it to
            // read the right way up.
            poseStack.mulPose(Axis.XP.rotationDegrees(90));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            // One font unit becomes 0.025 block, so 4 font units equal 0.1 block.
            poseStack.scale(TEXT_SCALE, TEXT_SCALE, TEXT_SCALE);

            // Half the text width to the left centres it horizontally; a width of 10 gives x = -5,
            // or 0.125 block.
            float x = -textWidth / 2.0f;
            float y = -4.0f;

            font.drawInBatch(
                text, x, y,
                displayColor.argb(),
                false,
                poseStack.last().pose(),
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0,
                FULL_BRIGHT_PACKED
            );

            poseStack.popPose();
        }
    }
}
