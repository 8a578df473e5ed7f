// Stand-in for Minecraft's MobEffectInstance (Minecraft is not available here).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19572_() { return visible; }

    // Counts one tick down; false once it has run out.
    public boolean tick() { return --duration > 0; }
}
