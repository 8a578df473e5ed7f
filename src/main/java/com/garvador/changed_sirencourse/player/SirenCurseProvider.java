/*
 * Owns one player's SirenCurseData and both exposes and saves it. serializeNBT and deserializeNBT
 * go straight to the data's save and load, and each request for SIREN_CURSE returns the same
 * LazyOptional over that single instance.
 */
package com.garvador.changed_sirencourse.player;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one player's SirenCurseData and hands it out as SirenCurseCapability.SIREN_CURSE.
 */
public class SirenCurseProvider implements ICapabilitySerializable<CompoundTag> {

    private final SirenCurseData data = new SirenCurseData();
    private final LazyOptional<SirenCurseData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional.
        return SirenCurseCapability.SIREN_CURSE.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.save();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.load(tag);
    }

    public void invalidate() {
        optional.invalidate();
    }
}
