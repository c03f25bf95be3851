// Stand-in for the game's World (class_1937): block states and block/sky light stored by
// position; unset positions are dark air. Not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(false, false, false, false, false);

    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    private final Map<class_2338, Integer> skyLight = new HashMap<>();
    private final Set<class_1923> loadedChunks = new HashSet<>();
    /** host */
    public int ambientDarkness;

    /** host */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2338 at = pos.method_10062();
        states.put(at, state);
        loadedChunks.add(new class_1923(at.method_10263() >> 4, at.method_10260() >> 4));
    }

    /** host */
    public void setLight(class_2338 pos, int block, int sky) {
        blockLight.put(pos.method_10062(), block);
        skyLight.put(pos.method_10062(), sky);
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return (type == class_1944.field_9282 ? blockLight : skyLight).getOrDefault(pos, 0);
    }

    public int method_22339(class_2338 pos) {
        return Math.max(method_8314(class_1944.field_9282, pos),
                method_8314(class_1944.field_9284, pos) - ambientDarkness);
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return loadedChunks.contains(new class_1923(chunkX, chunkZ));
    }

    /**
     * Fixed at -64 here, as is the top height below; in the game both come from the world's
     * dimension, whose bottom is 0 in the Nether.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 319;
    }
}
