// Stand-in for Minecraft's SynchedEntityData (Minecraft is not available here).
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {}

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = owner; c != null && id < 0; c = c.getSuperclass()) id = LAST_IDS.getOrDefault(c, -1);
        LAST_IDS.put(owner, ++id);
        return new EntityDataAccessor<>(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id, value) != null) throw new IllegalArgumentException("Duplicate id " + key.id);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id)) throw new IllegalArgumentException("Unknown data id " + key.id);
        return (T) values.get(key.id);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.id)) throw new IllegalArgumentException("Unknown data id " + key.id);
        // This only stores the value, while Minecraft also marks it dirty and notifies the entity
        // when it changes.
        values.put(key.id, value);
    }
}
