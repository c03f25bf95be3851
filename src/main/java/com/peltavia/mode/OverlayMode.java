/*
 * Overlay display modes, cycled in declaration order by next() and saved by ordinal. Each mode
 * decides which classified colors get drawn and which color is then shown in their place.
 */
package com.peltavia.mode;

public enum OverlayMode {

    CROSS("peltavia.mode.cross"),
    DANGER_NUMBERS("peltavia.mode.danger_numbers"),
    ALL_NUMBERS("peltavia.mode.all_numbers"),
    FULL_COLOR("peltavia.mode.full_color");

    private final String translationKey;

    OverlayMode(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public OverlayMode next() {
        OverlayMode[] values = values();
        // Wraps around at the end, for example FULL_COLOR is (3 + 1) % 4 = 0, giving CROSS.
        return values[(ordinal() + 1) % values.length];
    }

    public boolean showsCrosses() {
        return this == CROSS;
    }

    public boolean showsNumbers() {
        return this != CROSS;
    }

    /**
     * NONE is never drawn in any mode. CROSS skips green; ALL_NUMBERS draws yellow as green.
     */
    public boolean shouldRender(OverlayColor color) {
        return switch (this) {
            case CROSS -> color == OverlayColor.RED || color == OverlayColor.YELLOW;
            case DANGER_NUMBERS -> color == OverlayColor.RED;
            // NONE falls through every branch as false.
            case ALL_NUMBERS, FULL_COLOR -> color == OverlayColor.RED
                    || color == OverlayColor.YELLOW
                    || color == OverlayColor.GREEN;
        };
    }

    /**
     * Maps a classification color to the color that should actually be drawn.
     */
    public OverlayColor getDisplayColor(OverlayColor classifiedColor) {
        return switch (this) {
            case CROSS, FULL_COLOR -> classifiedColor;
            // Every input maps to RED; shouldRender lets only RED through in this mode.
            case DANGER_NUMBERS -> OverlayColor.RED;
            case ALL_NUMBERS -> switch (classifiedColor) {
                case RED -> OverlayColor.RED;
                case YELLOW, GREEN -> OverlayColor.GREEN;
                case NONE -> OverlayColor.NONE;
            };
        };
    }

    public static OverlayMode fromOrdinal(int ordinal) {
        OverlayMode[] values = values();
        // Invalid ordinals such as -1 or 4 fall back to CROSS, which is also the config default.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : CROSS;
    }
}
