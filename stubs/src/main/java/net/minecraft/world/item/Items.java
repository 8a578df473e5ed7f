// Stand-in for Minecraft's Items (Minecraft is not available here).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Air is a plain Item here, where Minecraft registers an AirItem.
     */
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42446_ = register("bucket", 16);
    public static final Item f_42448_ = register("lava_bucket", 1);
    public static final Item f_42740_ = register("shield", 1);

    private static Item register(String id, int stack) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties().m_41487_(stack)));
    }
}
