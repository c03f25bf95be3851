/*
 * Tests OverlayConfig's load against the file at TestHost's config path. A missing file is written
 * out from the defaults, numbers outside a key's bounds are clamped, and a value that fails to
 * parse stops the read at that key. Each test starts with the directory present and no file.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peltavia.config.OverlayConfig;
import com.peltavia.mode.OverlayMode;

import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OverlayConfigTest {

    private final OverlayConfig config = new OverlayConfig();

    @BeforeEach
    void noFile() throws Exception {
        Files.deleteIfExists(TestHost.CONFIG_FILE);
        Files.createDirectories(TestHost.CONFIG_FILE.getParent());
    }

    /**
     * Reads the file back with Properties, so assertions see what is on disk, not the config's
     * fields.
     */
    private static Properties file() throws Exception {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(TestHost.CONFIG_FILE)) {
            props.load(in);
        }
        return props;
    }

    private List<Object> values() {
        return List.of(config.getMode(), config.getRenderRadius(), config.getLightThreshold(),
                config.getChunksPerTick());
    }

    @Test
    void aMissingFileIsWrittenFromDefaults() throws Exception {
        config.load();
        Properties props = file();
        assertEquals(List.of("0", "16", "8", "4", "0.005"), List.of(props.getProperty("mode"),
                props.getProperty("renderRadius"), props.getProperty("lightThreshold"),
                props.getProperty("chunksPerTick"), props.getProperty("overlayYOffset")));
    }

    @Test
    void outOfRangeValuesLoadClamped() throws Exception {
        // Each value lies outside its key's bounds; the slider test shows radius 4 to 32,
        // threshold 1 to 15 and chunks per tick 1 to 16.
        Files.writeString(TestHost.CONFIG_FILE, "mode=9\nrenderRadius=100\nlightThreshold=0\nchunksPerTick=99\n");
        config.load();
        assertEquals(List.of(OverlayMode.CROSS, 32, 1, 16), values());
    }

    @Test
    void aNonNumericValueKeepsTheKeysReadBeforeItAndRewritesTheFile() throws Exception {
        // Keys load in file order. mode and renderRadius, read before the bad threshold, keep 2
        // and 20. The threshold and the later, valid chunksPerTick=9 fall back to 8 and 4, and the
        // file is rewritten with those values.
        Files.writeString(TestHost.CONFIG_FILE, "mode=2\nrenderRadius=20\nlightThreshold=bright\nchunksPerTick=9\n");
        config.load();
        assertEquals(List.of(OverlayMode.ALL_NUMBERS, 20, 8, 4), values());
        assertEquals("8", file().getProperty("lightThreshold"));
        assertEquals("4", file().getProperty("chunksPerTick"));
    }
}
