package com.peltavia.platform;

import java.nio.file.Path;

/**
 * All three loaders run the game in its game directory, so the config folder is found the same
 * way under each.
 */
public final class PlatformHelper {

    private PlatformHelper() {}

    public static Path getConfigDir() {
        return Path.of("config");
    }
}
