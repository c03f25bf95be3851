/*
 * Checks how long LightDataCache keeps a scanned tile as the player moves away, and which tiles it
 * returns as visible. Both tests use one spawnable tile at (0, 65, 0).
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peltavia.data.LightDataCache;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class LightDataCacheTest {

    /** One spawnable tile at (0, 65, 0), in chunk 0, 0. */
    private static LightDataCache scanned() {
        class_1937 world = new class_1937();
        world.setBlockState(new class_2338(0, 64, 0), TestHost.STONE);
        LightDataCache cache = new LightDataCache();
        cache.tick(world, 0, 65, 0);
        return cache;
    }

    /**
     * Each tick gets a fresh empty world, so no new tiles are found, and 20 ticks give the scan
     * queue time to reach the new position.
     */
    private static void ticksAt(LightDataCache cache, int x) {
        for (int i = 0; i < 20; i++) {
            cache.tick(new class_1937(), x, 65, 0);
        }
    }

    @Test
    void chunksMoreThanOneBeyondTheScanAreEvicted() {
        LightDataCache cache = scanned();
        // Radius 16 scans two chunks out and keeps three.
        ticksAt(cache, 48);
        assertEquals(1, cache.getVisibleEntries(0.5, 65, 0.5).size());
        ticksAt(cache, 64);
        assertEquals(0, cache.getVisibleEntries(0.5, 65, 0.5).size());
    }

    @Test
    void visibleMeansWithinTheRadiusOfTheBlocksBottomCentre() {
        LightDataCache cache = scanned();
        // The tile's bottom centre is (0.5, 65, 0.5). A point 16 above it is still in reach and
        // 16.01 is not, and the same holds 16 along x, so the radius bound is inclusive.
        assertEquals(1, cache.getVisibleEntries(0.5, 81, 0.5).size());
        assertEquals(0, cache.getVisibleEntries(0.5, 81.01, 0.5).size());
        assertEquals(1, cache.getVisibleEntries(16.5, 65, 0.5).size());
        assertEquals(0, cache.getVisibleEntries(16.51, 65, 0.5).size());
    }
}
