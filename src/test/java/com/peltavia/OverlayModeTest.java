/*
 * Checks OverlayMode against the four OverlayColor values: which colours each mode renders and as
 * what display colour, how next() cycles the modes, and how fromOrdinal maps numbers to modes. The
 * drawn helper turns a mode into one list slot per colour, so each assertion checks a whole mode
 * at once.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peltavia.mode.OverlayColor;
import com.peltavia.mode.OverlayMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class OverlayModeTest {

    /** What each mode draws for RED, YELLOW, GREEN and NONE, as a display colour or null. */
    private static List<OverlayColor> drawn(OverlayMode mode) {
        List<OverlayColor> out = new ArrayList<>();
        for (OverlayColor colour : OverlayColor.values()) {
            // A colour the mode does not render leaves null in its slot instead of being skipped,
            // which keeps every slot tied to its colour.
            out.add(mode.shouldRender(colour) ? mode.getDisplayColor(colour) : null);
        }
        return out;
    }

    @Test
    void eachModeDrawsItsColours() {
        OverlayColor red = OverlayColor.RED;
        OverlayColor yellow = OverlayColor.YELLOW;
        OverlayColor green = OverlayColor.GREEN;
        assertEquals(Arrays.asList(red, yellow, null, null), drawn(OverlayMode.CROSS));
        assertEquals(Arrays.asList(red, null, null, null), drawn(OverlayMode.DANGER_NUMBERS));
        // Yellow input comes out as green here, so ALL_NUMBERS shows only red and green.
        assertEquals(Arrays.asList(red, green, green, null), drawn(OverlayMode.ALL_NUMBERS));
        assertEquals(Arrays.asList(red, yellow, green, null), drawn(OverlayMode.FULL_COLOR));
    }

    @Test
    void nextWrapsAndAnUnknownOrdinalIsCross() {
        assertEquals(List.of(OverlayMode.DANGER_NUMBERS, OverlayMode.ALL_NUMBERS, OverlayMode.FULL_COLOR,
                OverlayMode.CROSS), List.of(OverlayMode.CROSS.next(), OverlayMode.DANGER_NUMBERS.next(),
                OverlayMode.ALL_NUMBERS.next(), OverlayMode.FULL_COLOR.next()));
        // Ordinal 3 is the last mode, while 4 and -1 lie outside the range and both fall back to
        // CROSS.
        assertEquals(List.of(OverlayMode.FULL_COLOR, OverlayMode.CROSS, OverlayMode.CROSS),
                List.of(OverlayMode.fromOrdinal(3), OverlayMode.fromOrdinal(4), OverlayMode.fromOrdinal(-1)));
    }
}
