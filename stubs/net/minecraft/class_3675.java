// Stand-in for the game's InputUtil (class_3675). Not the game's code.
package net.minecraft;

public final class class_3675 {
    private class_3675() {}

    public static boolean method_15987(class_1041 window, int code) {
        return window.isHeld(code);
    }

    public enum class_307 {
        field_1668
    }
}
