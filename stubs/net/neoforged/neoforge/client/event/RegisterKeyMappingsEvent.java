// Stand-in for NeoForge's RegisterKeyMappingsEvent. Not NeoForge's code.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_304;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(class_304 binding) {
        class_304.register(binding);
    }
}
