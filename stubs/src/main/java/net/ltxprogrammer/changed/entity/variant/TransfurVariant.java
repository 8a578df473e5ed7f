// Stand-in for the Changed mod's TransfurVariant (Changed is not available here).
package net.ltxprogrammer.changed.entity.variant;

import net.minecraft.resources.ResourceLocation;

public class TransfurVariant<T> {
    public final ResourceLocation id;

    public TransfurVariant(ResourceLocation id) { this.id = id; }

    @Override public String toString() { return id.toString(); }
}
