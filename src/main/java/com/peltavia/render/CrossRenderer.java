package com.peltavia.render;

import com.peltavia.data.LightDataEntry;
import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;

import java.util.List;

import net.minecraft.class_12249;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/**
 * Renders X-shaped (cross) overlay marks as flat quads.
 * <p>
 * Each entry produces a \ stroke and a / stroke, each drawn as a thin
 * quad (4 vertices). All quads are written into a single VertexConsumer.
 */
public final class CrossRenderer {

    /** Distance of the stroke ends from the block's corner. */
    private static final float INSET = 0.05F;
    /**
     * Far end of each stroke from the block's corner. With INSET it spans 0.05..0.95, a 0.9-block
     * diagonal inside the block.
     */
    private static final float EXTENT = 0.95F;
    /** Half-thickness of the quad strokes. */
    private static final float HALF_THICKNESS = 0.035F;

    private CrossRenderer() {
    }

    public static void render(class_4587 poseStack, class_4597.class_4598 bufferSource,
                               List<LightDataEntry> entries, OverlayMode mode,
                               float yOffset, int threshold) {
        // Get the quad buffer
        class_4588 buffer = bufferSource.method_73477(class_12249.method_76023());

        for (LightDataEntry entry : entries) {
            // Entries the mode rejects for their colour, classified at the threshold, get no
            // geometry at all.
            if (!mode.shouldRender(entry.color())) {
                continue;
            }

            OverlayColor displayColor = mode.getDisplayColor(entry.color());
            // A NONE color also means no mark, even when the mode accepted the entry.
            if (displayColor == OverlayColor.NONE) {
                continue;
            }

            float r = displayColor.r();
            float g = displayColor.g();
            float b = displayColor.b();
            float a = displayColor.a();

            float x = entry.pos().method_10263();
            float y = entry.pos().method_10264() + yOffset;
            float z = entry.pos().method_10260();

            Matrix4f matrix = poseStack.method_23760().method_23761();

            // The \ stroke runs along direction (+1, +1) in x/z. The offset (+0.035, -0.035) is
            // perpendicular to it, so the quad is 0.07 wide.
            drawStroke(buffer, matrix,
                    x + INSET, y, z + INSET,
                    x + EXTENT, y, z + EXTENT,
                    HALF_THICKNESS, -HALF_THICKNESS, r, g, b, a);

            // The / stroke runs along (-1, +1), so the perpendicular offset is (+0.035, +0.035).
            drawStroke(buffer, matrix,
                    x + EXTENT, y, z + INSET,
                    x + INSET, y, z + EXTENT,
                    HALF_THICKNESS, HALF_THICKNESS, r, g, b, a);
        }
    }

    /**
     * Emits start+offset, start-offset, end-offset, end+offset in that order, so the four vertices
     * walk around the quad's edge. All points sit at height y.
     */
    private static void drawStroke(class_4588 buffer, Matrix4f matrix,
                                    float x1, float y, float z1,
                                    float x2, float y2, float z2,
                                    float px, float pz,
                                    float r, float g, float b, float a) {
        buffer.method_22918(matrix, x1 + px, y, z1 + pz).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x1 - px, y, z1 - pz).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2 - px, y, z2 - pz).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2 + px, y, z2 + pz).method_22915(r, g, b, a);
    }

}
