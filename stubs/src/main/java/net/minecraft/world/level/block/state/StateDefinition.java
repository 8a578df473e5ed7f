// Stand-in for Minecraft's StateDefinition (Minecraft is not available here).
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S m_61090_() { return any; }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Adds properties without Minecraft's checks for duplicate names or for properties with
         * fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> m : combos) for (Comparable<?> v : p.values()) {
                    Map<Property<?>, Comparable<?>> c = new HashMap<>(m);
                    c.put(p, v);
                    next.add(c);
                }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
            for (Map<Property<?>, Comparable<?>> m : combos) states.put(m, factory.apply(owner, m));
            for (S s : states.values()) s.states = states;
            return new StateDefinition<>(states.get(combos.get(0)));
        }
    }
}
