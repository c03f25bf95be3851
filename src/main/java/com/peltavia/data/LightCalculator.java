/*
 * Decides which block positions count as spawnable and sorts their light into a colour.
 * LightDataCache calls isSpawnableBlock for every position it scans and calls calculate only for
 * those that pass. A static flag logs the first passing position once, until resetDebug clears it.
 */
package com.peltavia.data;

import com.peltavia.mode.OverlayColor;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LightCalculator {

    private static final Logger LOGGER = LoggerFactory.getLogger("PeltaVia/Calculator");
    private static boolean debugLogged = false;

    private LightCalculator() {}

    /**
     * The five checks run in order and return at the first failure, so the debug line below is
     * only reached when all of them passed.
     */
    public static boolean isSpawnableBlock(class_1937 level, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2338 above = pos.method_10084();

        class_2680 belowState = level.method_8320(below);
        class_2680 atState = level.method_8320(pos);
        class_2680 aboveState = level.method_8320(above);

        // 1. 脚下必须有固体支撑
        if (!belowState.method_26206(level, below, class_2350.field_11036)) {
            return false;
        }

        // 2. 当前位置不能是实心方块
        if (atState.method_51367()) {
            return false;
        }

        // 3. 当前碰撞形状为空
        if (!atState.method_26220(level, pos).method_1110()) {
            return false;
        }

        // 4. 当前方块流体状态为空
        if (!atState.method_26227().method_15769()) {
            return false;
        }

        // 5. 方块上方不能是完整方块
        if (aboveState.method_26234(level, above)) {
            return false;
        }

        if (!debugLogged) {
            LOGGER.info("[DEBUG] First valid spawnable block: pos={}, belowSturdy=true, atSolid=false, collisionEmpty=true, noFluid=true, aboveNotFull=true",
                    pos);
            debugLogged = true;
        }
        return true;
    }

    public static LightDataEntry calculate(class_1937 level, class_2338 pos, int threshold) {
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        int skyLight = level.method_8314(class_1944.field_9284, pos);
        int rawCombined = Math.max(blockLight, skyLight);
        int effectiveLight = level.method_22339(pos);

        // Green when block light alone meets the threshold, yellow when only the larger of block
        // and sky light does, red otherwise. For example, threshold 8, block 3 and sky 12 give
        // rawCombined 12 and YELLOW. effectiveLight is stored but plays no part in the colour.
        OverlayColor color;
        if (blockLight >= threshold) {
            color = OverlayColor.GREEN;
        } else if (rawCombined >= threshold) {
            color = OverlayColor.YELLOW;
        } else {
            color = OverlayColor.RED;
        }

        // Callers reuse one position object for every block, so the entry keeps method_10062's
        // result rather than pos itself.
        return new LightDataEntry(pos.method_10062(), blockLight, skyLight, effectiveLight, color);
    }

    public static void resetDebug() {
        debugLogged = false;
    }
}
