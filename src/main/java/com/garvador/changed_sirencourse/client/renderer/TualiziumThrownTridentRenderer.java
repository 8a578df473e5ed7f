/*
 * Draws the thrown trident as its item model, turned to face the way it is flying. Each frame, the
 * motion is blended between the entity's previous and current motion by partialTick and converted
 * to a yaw and a pitch. Both are applied inside one pose push and pop. If the entity has no item
 * to show, nothing is drawn.
 */
package com.garvador.changed_sirencourse.client.renderer;

import com.garvador.changed_sirencourse.entity.TualiziumThrownTrident;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class TualiziumThrownTridentRenderer extends EntityRenderer<TualiziumThrownTrident> {

    private final ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

    public TualiziumThrownTridentRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(TualiziumThrownTrident entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        ItemStack stack = entity.getTualiziumItemForRender();
        if (stack.m_41619_()) {
            return;
        }

        BakedModel model = itemRenderer.m_174264_(stack, entity.m_9236_(), null, entity.m_19879_());

        Vec3 oldMotion = entity.getPreviousMotion();
        Vec3 motion = entity.m_20184_();

        // Blending the two motion vectors by partialTick keeps the heading smooth between ticks
        // instead of snapping once per tick.
        double deltaX = Mth.m_14139_(partialTick, oldMotion.f_82479_, motion.f_82479_);
        double deltaY = Mth.m_14139_(partialTick, oldMotion.f_82480_, motion.f_82480_);
        double deltaZ = Mth.m_14139_(partialTick, oldMotion.f_82481_, motion.f_82481_);

        double horizontalSpeed = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
        float yaw;
        float pitch;

        // Nearly motionless: fall back to the entity's stored rotation
        if (horizontalSpeed < 1.0E-4D && Math.abs(deltaY) < 1.0E-4D) {
            yaw = entity.m_146908_();
            pitch = entity.m_146909_();
        } else {
            // Yaw is atan2 of x over z in degrees, and pitch is minus the climb angle; for
            // example, motion (1, -1, 0) gives yaw 90 and pitch 45.
            yaw = (float) (Math.atan2(deltaX, deltaZ) * 180.0D / Math.PI);
            pitch = (float) (-Math.atan2(deltaY, horizontalSpeed) * 180.0D / Math.PI);
        }

        // This push and the pop at the end keep the rotations below from reaching later renders.
        poseStack.m_85836_();
        // Yaw is applied before pitch, so the pitch tilt happens in the frame that has already
        // been turned.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));

        itemRenderer.m_115143_(stack, ItemDisplayContext.NONE, false, poseStack, bufferSource, packedLight,
                OverlayTexture.f_118083_, model);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(TualiziumThrownTrident entity) {
        return new ResourceLocation("changed_siren_course", "textures/item/tualizium_trident.png");
    }
}
