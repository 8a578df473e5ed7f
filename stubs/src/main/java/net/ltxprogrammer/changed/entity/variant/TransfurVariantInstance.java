// Stand-in for the Changed mod's TransfurVariantInstance (Changed is not available here).
package net.ltxprogrammer.changed.entity.variant;

public class TransfurVariantInstance<T> {
    private final TransfurVariant<T> parent;

    public TransfurVariantInstance(TransfurVariant<T> parent) { this.parent = parent; }

    public TransfurVariant<T> getParent() { return parent; }
}
