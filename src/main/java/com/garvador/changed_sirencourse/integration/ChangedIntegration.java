package com.garvador.changed_sirencourse.integration;

import com.garvador.changed_sirencourse.player.MermaidGender;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;

/**
 * The only place that talks to the Changed API about the siren forms.
 */
public final class ChangedIntegration {

    private ChangedIntegration() {}

    /**
     * True for any transfur, the siren forms included.
     */
    public static boolean isTransfurred(Player player) {
        return ProcessTransfur.getPlayerTransfurVariant(player) != null;
    }

    /**
     * True only while the player's variant descends from latex siren or latex mermaid shark.
     */
    public static boolean isMermaid(Player player) {
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        if (instance == null) return false;
        TransfurVariant<?> parent = instance.getParent();
        return parent == ChangedTransfurVariants.LATEX_SIREN.get()
                || parent == ChangedTransfurVariants.LATEX_MERMAID_SHARK.get();
    }

    /**
     * FEMALE becomes latex siren, MALE latex mermaid shark.
     */
    public static void transformToMermaid(Player player, MermaidGender gender) {
        TransfurVariant<?> variant = gender == MermaidGender.FEMALE
                ? ChangedTransfurVariants.LATEX_SIREN.get()
                : ChangedTransfurVariants.LATEX_MERMAID_SHARK.get();
        ProcessTransfur.setPlayerTransfurVariant(player, variant,
                TransfurContext.hazard(TransfurCause.DEFAULT), 1.0F);
    }

    public static void revert(Player player) {
        ProcessTransfur.removePlayerTransfurVariant(player);
    }
}
