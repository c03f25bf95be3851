// Stand-in for the game's TextRenderer (class_327): every character is 6 units wide, and drawing
// hands the string, colour and transformed position to the buffer. Not the game's code.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public void method_27521(String text, float x, float y, int argb, boolean shadow, Matrix4f matrix,
                             class_4597 consumers, class_6415 layerType, int background, int light) {
        consumers.text(text, matrix.transformPosition(x, y, 0, new Vector3f()), argb);
    }

    public enum class_6415 {
        field_33994
    }
}
