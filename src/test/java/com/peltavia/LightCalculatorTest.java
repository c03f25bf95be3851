/*
 * Tests LightCalculator's two static checks. isSpawnableBlock gets one column per x, so the cases
 * don't disturb each other. calculate colours a position from its block and sky light measured
 * against a threshold.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.data.LightCalculator;
import com.peltavia.data.LightDataEntry;
import com.peltavia.mode.OverlayColor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class LightCalculatorTest {

    private static final class_2680 STONE = TestHost.STONE;
    private static final class_2680 WATER = new class_2680(false, false, false, true, false);
    /** Has a collision shape but is not solid, like a fence. */
    private static final class_2680 FENCE = new class_2680(false, false, true, false, false);
    /** A full block that is not solid, like glass. */
    private static final class_2680 GLASS = new class_2680(true, false, true, false, true);

    /** A column at x: floor at y 0, then the given states from y 1 up; null is air. */
    private static class_2338 column(class_1937 world, int x, class_2680 floor, class_2680... above) {
        // The tested position is y 1, directly above the floor; a null floor leaves y 0 empty.
        if (floor != null) {
            world.setBlockState(new class_2338(x, 0, 0), floor);
        }
        for (int i = 0; i < above.length; i++) {
            if (above[i] != null) {
                world.setBlockState(new class_2338(x, i + 1, 0), above[i]);
            }
        }
        return new class_2338(x, 1, 0);
    }

    @Test
    void aPositionMustPassAllFiveChecks() {
        class_1937 world = new class_1937();
        // Column 0, plain STONE under air, is the passing base case. Each later column changes one
        // thing and names the failed check in its message. In column 6 the glass sits two above
        // the floor, just above the tested position.
        assertTrue(LightCalculator.isSpawnableBlock(world, column(world, 0, STONE)));
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 1, null)), "no sturdy floor");
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 2, FENCE)), "fence has no sturdy top");
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 3, STONE, STONE)), "solid");
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 4, STONE, FENCE)), "collision");
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 5, STONE, WATER)), "fluid");
        assertFalse(LightCalculator.isSpawnableBlock(world, column(world, 6, STONE, null, GLASS)), "full block above");
        // Glass fails as the block above but passes as the floor, so the floor check and the space
        // checks ask different things of a block.
        assertTrue(LightCalculator.isSpawnableBlock(world, column(world, 7, GLASS)), "glass is a sturdy floor");
    }

    @Test
    void blockLightAloneMakesGreenSkyLightYellowAndNeitherRed() {
        class_1937 world = new class_1937();
        // Darkness 11 applies to every tile, so the expected colours show it has no effect on
        // colour.
        world.ambientDarkness = 11;
        // Each pair is block light then sky light, checked at threshold 8, one position per x.
        // Block 8 reaches the threshold and is green. Block 7 with sky 8 is yellow, 7 and 7 is
        // red, and block 5 with sky 12 is yellow again.
        int[][] lights = {{8, 0}, {7, 8}, {7, 7}, {5, 12}};
        List<OverlayColor> colours = new ArrayList<>();
        for (int x = 0; x < lights.length; x++) {
            world.setLight(new class_2338(x, 1, 0), lights[x][0], lights[x][1]);
            colours.add(LightCalculator.calculate(world, new class_2338(x, 1, 0), 8).color());
        }
        assertEquals(List.of(OverlayColor.GREEN, OverlayColor.YELLOW, OverlayColor.RED, OverlayColor.YELLOW), colours);

        // The darkened sky changes only the stored effective light, never the colour.
        LightDataEntry entry = LightCalculator.calculate(world, new class_2338(3, 1, 0), 8);
        // blockLight and skyLight keep the raw 5 and 12. Darkness 11 brings the sky's 12 down to
        // 1, below the block light, so displayLevel is 5.
        assertEquals(List.of(5, 12, 5), List.of(entry.blockLight(), entry.skyLight(), entry.displayLevel()));
    }
}
