// Stand-in for Minecraft's ItemRenderer (Minecraft is not available here).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public final List<Rendered> rendered = new ArrayList<>();

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) { return new BakedModel(stack); }

    /**
     * Records the stack, context and pose rotations instead of rendering; light, overlay and model
     * are ignored.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers,
                          int light, int overlay, BakedModel model) {
        rendered.add(new Rendered(stack, context, pose.rotations()));
    }

    public record Rendered(ItemStack stack, ItemDisplayContext context, List<Axis.Rotation> rotations) {}
}
