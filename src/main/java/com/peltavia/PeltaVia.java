package com.peltavia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common init, called first by each loader's entry point.
 */
public final class PeltaVia {

    private static final Logger LOGGER = LoggerFactory.getLogger("PeltaVia");

    private PeltaVia() {}

    public static void init() {
        LOGGER.info("PeltaVia started");
    }
}
