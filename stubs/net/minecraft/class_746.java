// Stand-in for the game's ClientPlayerEntity (class_746): a block position and the last
// action-bar text. Not the game's code.
package net.minecraft;

public class class_746 {
    private final int x;
    private final int y;
    private final int z;
    /** host */
    public class_2561 actionBar;

    public class_746(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_31477() { return x; }
    public int method_31478() { return y; }
    public int method_31479() { return z; }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        }
    }
}
