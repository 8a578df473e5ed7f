// Stand-in for Minecraft's DamageSources (Minecraft is not available here).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;

public class DamageSources {
    /**
     * Each call builds a new source, while Minecraft caches the fixed ones.
     */
    private static DamageSource of(ResourceKey<DamageType> key) { return new DamageSource(key, null, null); }

    public DamageSource m_269264_() { return of(DamageTypes.GENERIC); }
    public DamageSource m_269525_(Entity trident, Entity owner) { return new DamageSource(DamageTypes.TRIDENT, trident, owner); }
    public DamageSource lightningBolt() { return of(DamageTypes.f_268450_); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource explosion() { return of(DamageTypes.EXPLOSION); }
    public DamageSource inFire() { return of(DamageTypes.IN_FIRE); }
    public DamageSource magic() { return of(DamageTypes.f_268515_); }
    public DamageSource indirectMagic() { return of(DamageTypes.f_268530_); }
}
