// Stand-in for Forge's EventBus: listeners of one event type, posted to by the host. Not Forge's code.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    /** host */
    public void post(T event) {
        listeners.forEach(l -> l.accept(event));
    }
}
