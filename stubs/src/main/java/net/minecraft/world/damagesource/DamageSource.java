// Stand-in for Minecraft's DamageSource (Minecraft is not available here).
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }

    /**
     * Tags resolve through the fixed map in DamageTypes, not Minecraft's data-driven registry
     * tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return DamageTypes.TAGS.getOrDefault(tag.f_203868_().toString(), Set.of()).contains(type);
    }

    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
}
