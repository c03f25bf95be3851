// Stand-in for the game's Text (class_2561): a translatable or literal text with appended
// parts, resolved through assets/<namespace>/lang/en_us.json on the class path. Not the game's code.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private final String key;
    private final String literal;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, null, args);
    }

    public class_2561 method_27693(String literal) {
        siblings.add(new class_2561(null, literal, new Object[0]));
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** host: the text as the player reads it. */
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (key == null) {
            out.append(literal);
        } else {
            Object[] shown = Arrays.stream(args)
                    .map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
            out.append(String.format(lang(key).getOrDefault(key, key), shown));
        }
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang(String key) {
        // Reads only assets/<namespace>/lang/en_us.json, with the namespace taken from before the
        // key's first dot. A key like gui.done is therefore looked for under assets/gui and shows
        // as its raw key if that file is absent, whereas the game resolves every key from one
        // merged language table.
        String namespace = key.contains(".") ? key.substring(0, key.indexOf('.')) : key;
        return LANGS.computeIfAbsent(namespace, ns -> {
            var in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in == null) {
                return Map.of();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Map.class);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
