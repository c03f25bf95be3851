// Stand-in for the game's render layer list (class_12249). Not the game's code.
package net.minecraft;

public final class class_12249 {
    private static final class_1921 QUADS = new class_1921();

    private class_12249() {}

    public static class_1921 method_76023() {
        return QUADS;
    }
}
