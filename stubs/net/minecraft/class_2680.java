// Stand-in for the game's BlockState (class_2680): the five properties the spawn checks read,
// given when it is made (air, stone, water...). Not the game's code.
package net.minecraft;

public class class_2680 {
    private final boolean sturdyTop;
    private final boolean solid;
    private final class_265 collision;
    private final class_3610 fluid;
    private final boolean fullCube;

    /** host */
    public class_2680(boolean sturdyTop, boolean solid, boolean collision, boolean fluid, boolean fullCube) {
        this.sturdyTop = sturdyTop;
        this.solid = solid;
        this.collision = new class_265(!collision);
        this.fluid = new class_3610(!fluid);
        this.fullCube = fullCube;
    }

    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 direction) {
        return direction == class_2350.field_11036 && sturdyTop;
    }

    public boolean method_51367() {
        return solid;
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return collision;
    }

    public class_3610 method_26227() {
        return fluid;
    }

    public boolean method_26234(class_1937 world, class_2338 pos) {
        return fullCube;
    }
}
