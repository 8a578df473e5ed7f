/*
 * Holds the single key mapping, under its own controls category, that ClientKeyHandler registers
 * and then polls each tick.
 */
package com.garvador.changed_sirencourse.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class ModKeyBindings {

    public static final String CATEGORY = "key.categories.changed_siren_course";

    /**
     * With the IN_GAME context and no modifier, the key only conflicts with other in-game
     * bindings.
     */
    public static final KeyMapping RETURN_MERMAID = new KeyMapping(
        "key.changed_siren_course.return_mermaid",
        KeyConflictContext.IN_GAME,
        KeyModifier.NONE,
        InputConstants.Type.KEYSYM,
        74,       // default: J
        CATEGORY
    );
}
