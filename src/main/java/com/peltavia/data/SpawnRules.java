package com.peltavia.data;

import com.peltavia.mode.OverlayColor;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Правила спавна, зависящие от измерения и извлечённые из {@link Level}: порог блочного света из
 * {@link DimensionType}, максимальное световое значение его {@code monsterSpawnLightTest()} и
 * текущее затемнение неба (во время грозы — фиксированное).
 */
public record SpawnRules(int blockLightLimit, int maxSpawnLight, int skyDarkening) {

    /** Снять с {@code level} текущие правила спавна. */
    public static SpawnRules of(Level level) {
        DimensionType type = level.dimensionType();
        // During a thunderstorm the fixed value replaces the level's current sky darkening
        // entirely, even when the current value is larger.
        int darken = level.isThundering() ? THUNDER_SKY_DARKENING : level.getSkyDarken();
        return new SpawnRules(type.monsterSpawnBlockLightLimit(),
                type.monsterSpawnLightTest().maxInclusive(), darken);
    }

    /** Затемнение неба, используемое во время грозы вместо текущего. */
    public static final int THUNDER_SKY_DARKENING = 10;

    /**
     * A block light limit of 15 or more turns off the limit check, leaving only the comparison
     * with maxSpawnLight.
     */
    private static final int NO_BLOCK_LIGHT_LIMIT = 15;

    /**
     * Препятствует ли спавну один только блочный свет.
     *
     * <p>Если порог блочного света меньше {@link #NO_BLOCK_LIGHT_LIMIT}, спавн запрещён при
     * блочном свете выше порога; в любом случае — при блочном свете выше максимального
     * светового значения.
     */
    public boolean blockLightPreventsSpawning(int blockLight) {
        // For example, with limit 0 and max 7, block light 1 already prevents spawning; with limit
        // 15, only block light above 7 does.
        return (blockLightLimit < NO_BLOCK_LIGHT_LIMIT && blockLight > blockLightLimit)
                || blockLight > maxSpawnLight;
    }

    /**
     * Свет, учитываемый при проверке блока:
     * максимум блочного света и затемнённого неба.
     */
    public int currentLight(int blockLight, int skyLight) {
        // For example, sky 15 with darkening 10 gives 5, so block light 7 wins and the result is
        // 7.
        return Math.max(blockLight, skyLight - skyDarkening);
    }

    /**
     * Разрешён ли спавн с этим блочным светом и светом неба прямо сейчас.
     * Блочный свет выше порога запрещает спавн независимо от неба.
     */
    public boolean canSpawnNow(int blockLight, int skyLight) {
        return !blockLightPreventsSpawning(blockLight)
                && currentLight(blockLight, skyLight) <= maxSpawnLight;
    }

    /** Цвет опасности для одной плитки. */
    public OverlayColor danger(int blockLight, int skyLight) {
        if (blockLightPreventsSpawning(blockLight)) {
            return OverlayColor.GREEN; // блочного света достаточно, небо неважно
        }
        // Sky light is taken undarkened here, so the color does not change with time of day or
        // weather.
        int current = Math.max(blockLight, skyLight);
        // YELLOW means full sky light alone exceeds the maximum; RED means neither light source
        // does.
        return current > maxSpawnLight ? OverlayColor.YELLOW : OverlayColor.RED;
    }

    /** Цвет опасности для записи снимка. */
    public OverlayColor danger(LightDataEntry entry) {
        return danger(entry.blockLight(), entry.skyLight());
    }

    public int currentLight(LightDataEntry entry) {
        return currentLight(entry.blockLight(), entry.skyLight());
    }

    public boolean canSpawnNow(LightDataEntry entry) {
        return canSpawnNow(entry.blockLight(), entry.skyLight());
    }
}
