/*
 * Keeps spawnable-block light entries per chunk around the player and refreshes them a few chunks
 * at a time. tick refills a queue of chunk positions, sorted nearest first, and evicts far chunks.
 * It then polls up to chunksPerTick positions and replaces each loaded chunk's entry list.
 * getVisibleEntries filters every stored entry to a sphere for rendering, and clear empties both
 * collections so the next tick starts over.
 */
package com.peltavia.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class LightDataCache {

    /**
     * Each value is a whole chunk's list, replaced as one unit whenever that chunk is rescanned.
     */
    private final ConcurrentHashMap<class_1923, List<LightDataEntry>> chunkData = new ConcurrentHashMap<>();
    private final ConcurrentLinkedQueue<class_1923> updateQueue = new ConcurrentLinkedQueue<>();

    private int renderRadius = 16;
    private int lightThreshold = 8;
    private int chunksPerTick = 4;
    /**
     * Number of blocks above and below the player's Y that processChunk scans; no setter changes
     * it.
     */
    private int verticalRange = 16;

    private static final int QUEUE_REBUILD_INTERVAL = 20;
    private int tickCounter = 0;

    public void setRenderRadius(int radius) {
        this.renderRadius = radius;
    }

    public void setLightThreshold(int threshold) {
        this.lightThreshold = threshold;
    }

    public void setChunksPerTick(int chunks) {
        this.chunksPerTick = chunks;
    }

    public void tick(class_1937 level, int playerX, int playerY, int playerZ) {
        tickCounter++;

        // An empty queue forces an immediate rebuild. At radius 16 (25 chunks, 4 per tick) the
        // queue drains on tick 7 and is rebuilt on tick 8.
        if (tickCounter >= QUEUE_REBUILD_INTERVAL || updateQueue.isEmpty()) {
            tickCounter = 0;
            rebuildQueue(playerX, playerZ);
            evictDistantChunks(playerX, playerZ);
        }

        for (int i = 0; i < chunksPerTick; i++) {
            class_1923 chunkPos = updateQueue.poll();
            if (chunkPos == null) break;

            // When the level reports false for a chunk, it is polled and dropped without touching
            // that chunk's stored data.
            if (level.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
                chunkData.put(chunkPos, processChunk(level, chunkPos, playerY));
            }
        }
    }

    private void rebuildQueue(int playerX, int playerZ) {
        updateQueue.clear();
        // The arithmetic shift floors toward negative infinity, so x = -1 maps to chunk -1, not 0.
        int playerChunkX = playerX >> 4;
        int playerChunkZ = playerZ >> 4;
        // One chunk beyond the radius measured in chunks: radius 16 gives (16>>4)+1 = 2, a 5 by 5
        // square.
        int chunkRadius = (renderRadius >> 4) + 1;

        List<class_1923> chunks = new ArrayList<>();
        for (int cx = playerChunkX - chunkRadius; cx <= playerChunkX + chunkRadius; cx++) {
            for (int cz = playerChunkZ - chunkRadius; cz <= playerChunkZ + chunkRadius; cz++) {
                chunks.add(new class_1923(cx, cz));
            }
        }

        chunks.sort(Comparator.comparingDouble(cp -> {
            int dx = cp.field_9181 - playerChunkX;
            int dz = cp.field_9180 - playerChunkZ;
            return dx * dx + dz * dz;
        }));
        updateQueue.addAll(chunks);
    }

    private void evictDistantChunks(int playerX, int playerZ) {
        int playerChunkX = playerX >> 4;
        int playerChunkZ = playerZ >> 4;
        // Eviction allows one chunk more than the queue square, so chunks just outside it keep
        // their data across small moves.
        int chunkRadius = (renderRadius >> 4) + 2;

        chunkData.keySet().removeIf(cp ->
                Math.abs(cp.field_9181 - playerChunkX) > chunkRadius ||
                Math.abs(cp.field_9180 - playerChunkZ) > chunkRadius
        );
    }

    private List<LightDataEntry> processChunk(class_1937 level, class_1923 chunkPos, int playerY) {
        List<LightDataEntry> entries = new ArrayList<>();

        // Clamped to the level's height limits; maxY is inclusive, so up to 33 layers across 256
        // columns are tested per chunk.
        int minY = Math.max(level.method_31607(), playerY - verticalRange);
        int maxY = Math.min(level.method_31600(), playerY + verticalRange);

        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                for (int y = minY; y <= maxY; y++) {
                    pos.method_10103(x, y, z);
                    if (LightCalculator.isSpawnableBlock(level, pos)) {
                        entries.add(LightCalculator.calculate(level, pos, lightThreshold));
                    }
                }
            }
        }
        return entries;
    }

    public List<LightDataEntry> getVisibleEntries(double playerX, double playerY, double playerZ) {
        List<LightDataEntry> visible = new ArrayList<>();
        double radiusSq = (double) renderRadius * renderRadius;

        for (List<LightDataEntry> entries : chunkData.values()) {
            for (LightDataEntry entry : entries) {
                // Distance is measured from the block's horizontal centre at its bottom face, so
                // radius 16 keeps entries whose distSq is at most 256.
                double dx = entry.pos().method_10263() + 0.5 - playerX;
                double dy = entry.pos().method_10264() - playerY;
                double dz = entry.pos().method_10260() + 0.5 - playerZ;
                double distSq = dx * dx + dy * dy + dz * dz;

                if (distSq <= radiusSq) {
                    visible.add(entry);
                }
            }
        }
        return visible;
    }

    public void clear() {
        chunkData.clear();
        updateQueue.clear();
        tickCounter = 0;
    }
}
