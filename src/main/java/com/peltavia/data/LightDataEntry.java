/*
 * Fixed light sample for one spawnable position; displayLevel reports effectiveLight, not the
 * values that chose the colour.
 */
package com.peltavia.data;

import com.peltavia.mode.OverlayColor;

import net.minecraft.class_2338;

public record LightDataEntry(
        class_2338 pos,
        int blockLight,
        int skyLight,
        int effectiveLight,
        OverlayColor color
) {
    public int displayLevel() {
        return effectiveLight;
    }
}
