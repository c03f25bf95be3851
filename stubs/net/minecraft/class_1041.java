// Stand-in for the game's Window (class_1041): only which keys are held. Not the game's code.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private final Set<Integer> held = new HashSet<>();

    /** host */
    public void hold(int code, boolean down) {
        if (down) {
            held.add(code);
        } else {
            held.remove(code);
        }
    }

    boolean isHeld(int code) {
        return held.contains(code);
    }
}
