// Stand-in for the game's VoxelShape (class_265): only whether it is empty. Not the game's code.
package net.minecraft;

public class class_265 {
    private final boolean empty;

    class_265(boolean empty) {
        this.empty = empty;
    }

    public boolean method_1110() {
        return empty;
    }
}
