// Stand-in for Forge's ConfigScreenHandler. Not Forge's code.
package net.minecraftforge.client;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ConfigScreenHandler {
    private ConfigScreenHandler() {}

    public record ConfigScreenFactory(BiFunction<class_310, class_437, class_437> screenFunction) {
        public ConfigScreenFactory(Function<class_437, class_437> screenFunction) {
            this((client, parent) -> screenFunction.apply(parent));
        }
    }
}
