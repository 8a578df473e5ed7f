// Stand-in for Minecraft's GameRules (Minecraft is not available here).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private final Map<Key<?>, Value<?>> values = new HashMap<>();

    /**
     * Ignores the category and registers nothing, unlike Minecraft's global rule registration.
     */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) { return new Key<>(name, type); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) values.computeIfAbsent(key, k -> k.type.factory.get()); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public enum Category { PLAYER }

    public record Key<T extends Value<T>>(String name, Type<T> type) {}

    public record Type<T extends Value<T>>(Supplier<T> factory) {}

    public abstract static class Value<T extends Value<T>> {}

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean value) {
            return new Type<>(() -> {
                BooleanValue v = new BooleanValue();
                v.value = value;
                return v;
            });
        }

        public boolean m_46223_() { return value; }
        /**
         * Ignores the server; Minecraft's setter notifies change listeners through it.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
