// Stand-in for the game's RenderTickCounter (class_9779). Not the game's code.
package net.minecraft;

public class class_9779 {
    /** host: how far the frame is between two ticks. */
    public float partialTick;

    public float method_60637(boolean ignoreFreeze) {
        return partialTick;
    }
}
