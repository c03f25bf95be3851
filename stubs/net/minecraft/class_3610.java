// Stand-in for the game's FluidState (class_3610): only whether it is empty. Not the game's code.
package net.minecraft;

public class class_3610 {
    private final boolean empty;

    class_3610(boolean empty) {
        this.empty = empty;
    }

    public boolean method_15769() {
        return empty;
    }
}
