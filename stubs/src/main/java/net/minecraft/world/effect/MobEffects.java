// Stand-in for Minecraft's MobEffects (Minecraft is not available here).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect();
    public static final MobEffect f_19604_ = new MobEffect();
}
