// Stand-in for the game's MinecraftClient (class_310): the one client, holding the world, player,
// window, buffers and current screen the host sets up. Not the game's code.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1937 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_4599 buffers = new class_4599();
    private final class_9779 tickCounter = new class_9779();
    /** host */
    public class_437 currentScreen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = 854;
            screen.field_22790 = 480;
            screen.method_25426();
        }
    }
}
