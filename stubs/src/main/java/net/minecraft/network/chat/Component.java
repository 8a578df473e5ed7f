// Stand-in for Minecraft's Component (Minecraft is not available here).
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.JarFile;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        if (args == null) return text;
        if (language == null) loadLanguage();
        String pattern = language.getOrDefault(text, text);
        try {
            // String.format also expands specifiers other than %s, %1$s and %%, which Minecraft
            // rejects as unsupported.
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    /**
     * This gives the resolved text, unlike Minecraft's toString, which shows the component's
     * structure.
     */
    @Override public String toString() { return getString(); }

    public static synchronized void loadLanguage() {
        Map<String, String> lang = new HashMap<>();
        try {
            for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                if (url.openConnection() instanceof JarURLConnection j) {
                    try (JarFile jar = new JarFile(new File(j.getJarFileURL().toURI()))) {
                        for (var e : Collections.list(jar.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e), lang);
                    }
                } else for (File ns : Objects.requireNonNull(new File(url.toURI()).listFiles())) {
                    File f = new File(ns, "lang/en_us.json");
                    if (f.isFile()) read(new FileInputStream(f), lang);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new UncheckedIOException(new IOException("Could not load the language files", e));
        }
        language = lang;
    }

    private static void read(InputStream in, Map<String, String> lang) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
