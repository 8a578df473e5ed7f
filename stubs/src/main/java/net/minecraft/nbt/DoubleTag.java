// Stand-in for Minecraft's DoubleTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record DoubleTag(double value) implements Tag {
    public DoubleTag m_6426_() { return this; }
    public byte id() { return 6; }
    public void write(DataOutput out) throws IOException { out.writeDouble(value); }
}
