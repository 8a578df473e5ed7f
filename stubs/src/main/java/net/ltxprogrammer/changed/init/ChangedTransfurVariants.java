// Stand-in for the Changed mod's ChangedTransfurVariants (Changed is not available here).
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;

/**
 * Each supplier returns one fixed, bare variant made when the class loads, unlike the Changed mod,
 * whose variants come from its registry.
 */
public final class ChangedTransfurVariants {
    public static final Supplier<TransfurVariant<?>> LATEX_SIREN = of("latex_siren");
    public static final Supplier<TransfurVariant<?>> LATEX_MERMAID_SHARK = of("latex_mermaid_shark");

    private static Supplier<TransfurVariant<?>> of(String path) {
        TransfurVariant<?> v = new TransfurVariant<>(new ResourceLocation("changed", path));
        return () -> v;
    }
}
