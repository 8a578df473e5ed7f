// Stand-in for Forge's ModList (Forge is not available here).
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Fixed set here; Forge reports mods actually loaded.
     */
    public final Set<String> loaded = new HashSet<>(List.of("minecraft", "forge", "changed_siren_course", "changed", "jei"));

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
