/*
 * Holds the capability handle used to fetch a player's SirenCurseData. The anonymous
 * CapabilityToken subclass carries that type so CapabilityManager can resolve it.
 */
package com.garvador.changed_sirencourse.player;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public final class SirenCurseCapability {

    private SirenCurseCapability() {}

    public static final Capability<SirenCurseData> SIREN_CURSE =
            CapabilityManager.get(new CapabilityToken<>() {});
}
