// Stand-in for Minecraft's SoundEvents (Minecraft is not available here).
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only four of Minecraft's many sound events exist in this stub.
 */
public final class SoundEvents {
    public static final SoundEvent f_12055_ = register("block.iron_door.close");
    public static final SoundEvent f_12056_ = register("block.iron_door.open");
    public static final SoundEvent f_12011_ = register("block.iron_trapdoor.close");
    public static final SoundEvent f_12012_ = register("block.iron_trapdoor.open");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.m_262824_(id));
    }
}
