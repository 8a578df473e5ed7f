// Stand-in for Forge's ProjectileImpactEvent (Forge is not available here).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
    private final Projectile projectile;

    /**
     * The ray is discarded; Forge exposes it through getRayTraceResult.
     */
    public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
        this.projectile = projectile;
    }

    @Override
    public boolean isCancelable() { return true; }
    public Projectile getProjectile() { return projectile; }
}
