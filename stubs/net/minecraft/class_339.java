// Stand-in for the game's ClickableWidget (class_339): holds its message. Not the game's code.
package net.minecraft;

public abstract class class_339 {
    private class_2561 message;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** host */
    public class_2561 getMessage() {
        return message;
    }
}
