// Stand-in for Forge's FMLJavaModLoadingContext: the mod's bus group and extension points. Not
// Forge's code.
package net.minecraftforge.fml.javafmlmod;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public class FMLJavaModLoadingContext {
    private final BusGroup modBusGroup = new BusGroup();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public BusGroup getModBusGroup() {
        return modBusGroup;
    }

    /**
     * Any type is accepted here, while Forge only accepts extension point types.
     */
    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> supplier) {
        extensionPoints.put(type, supplier);
    }

    /** host */
    public <T> T getExtensionPoint(Class<T> type) {
        Supplier<?> supplier = extensionPoints.get(type);
        return supplier == null ? null : type.cast(supplier.get());
    }
}
