// Stand-in for the Changed mod's ProcessTransfur (Changed is not available here).
package net.ltxprogrammer.changed.process;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.player.Player;

public final class ProcessTransfur {
    private static final Map<UUID, TransfurVariantInstance<?>> VARIANTS = new HashMap<>();

    public static TransfurVariantInstance<?> getPlayerTransfurVariant(Player player) {
        return VARIANTS.get(player.m_20148_());
    }

    /**
     * Context and progress are ignored in this stub; the variant instance is stored and takes
     * effect at once.
     */
    public static TransfurVariantInstance<?> setPlayerTransfurVariant(Player player, TransfurVariant<?> variant, TransfurContext context, float progress) {
        if (variant == null) {
            removePlayerTransfurVariant(player);
            return null;
        }
        TransfurVariantInstance<?> instance = new TransfurVariantInstance<>(variant);
        VARIANTS.put(player.m_20148_(), instance);
        return instance;
    }

    public static void removePlayerTransfurVariant(Player player) { VARIANTS.remove(player.m_20148_()); }
}
