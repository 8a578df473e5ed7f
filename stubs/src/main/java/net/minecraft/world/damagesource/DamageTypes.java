// Stand-in for Minecraft's DamageTypes (Minecraft is not available here).
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * A class with eight keys here; Minecraft's DamageTypes is an interface with many more.
 */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    public static final ResourceKey<DamageType> f_268515_ = key("magic");
    public static final ResourceKey<DamageType> f_268530_ = key("indirect_magic");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> TRIDENT = key("trident");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
    // Vanilla tag membership of the types above (tag id -> member types).
    static final Map<String, Set<ResourceKey<DamageType>>> TAGS = Map.of(
            "minecraft:is_fire", Set.of(IN_FIRE),
            "minecraft:is_explosion", Set.of(EXPLOSION));

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", id));
    }
}
