// Stand-in for Minecraft's IntArrayTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public final class IntArrayTag implements Tag {
    private final int[] value;

    public IntArrayTag(int[] value) { this.value = value; }

    public int[] value() { return value; }
    public IntArrayTag m_6426_() { return new IntArrayTag(value.clone()); }
    public byte id() { return 11; }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }

    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
}
