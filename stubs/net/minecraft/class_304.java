// Stand-in for the game's KeyBinding (class_304): counts queued presses of its key. One binding a
// key code, registered through the loaders' helpers. Not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** host: what the loaders' registration helpers call. */
    public static void register(class_304 binding) {
        BY_CODE.put(binding.code, binding);
    }

    /** host: one press of a key queues one press on the binding registered for it. */
    public static void press(int code) {
        class_304 binding = BY_CODE.get(code);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
