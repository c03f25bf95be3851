/*
 * Four color categories, each holding a packed ARGB int. The r/g/b/a accessors shift out one byte
 * and scale it to 0..1, for example YELLOW's red 0xFF gives 1.0 and its blue 0.0, while NONE has
 * alpha 0.
 */
package com.peltavia.mode;

/**
 * Color categories used both for data classification and rendering.
 */
public enum OverlayColor {
    RED(0xFFFF0000),
    YELLOW(0xFFFFFF00),
    GREEN(0xFF00FF00),
    NONE(0x00000000);

    private final int argb;

    OverlayColor(int argb) {
        this.argb = argb;
    }

    public int argb() {
        return argb;
    }

    public float r() {
        return ((argb >> 16) & 0xFF) / 255.0f;
    }

    public float g() {
        return ((argb >> 8) & 0xFF) / 255.0f;
    }

    public float b() {
        return (argb & 0xFF) / 255.0f;
    }

    public float a() {
        return ((argb >> 24) & 0xFF) / 255.0f;
    }
}
