// Stand-in for the game's VertexConsumerProvider (class_4597) and its Immediate (class_4598),
// which records what was drawn instead of drawing it. Not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    /** host: what the text renderer hands over in place of glyphs. */
    void text(String text, Vector3f pos, int argb);

    /** host: one drawn vertex (text null) or text, at its transformed position. */
    record Mark(String text, Vector3f pos, int argb) {}

    class class_4598 implements class_4597, class_4588 {
        private final List<Mark> pending = new ArrayList<>();
        /** host: what method_22993 has drawn. */
        public final List<Mark> drawn = new ArrayList<>();
        private Vector3f vertex;

        @Override
        public class_4588 method_73477(class_1921 layer) {
            return this;
        }

        @Override
        public class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z) {
            vertex = matrix.transformPosition(x, y, z, new Vector3f());
            return this;
        }

        @Override
        public class_4588 method_22915(float r, float g, float b, float a) {
            pending.add(new Mark(null, vertex, argb(a) << 24 | argb(r) << 16 | argb(g) << 8 | argb(b)));
            return this;
        }

        @Override
        public void text(String text, Vector3f pos, int argb) {
            pending.add(new Mark(text, pos, argb));
        }

        public void method_22993() {
            drawn.addAll(pending);
            pending.clear();
        }

        private static int argb(float channel) {
            return Math.round(channel * 255);
        }
    }
}
