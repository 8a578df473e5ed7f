// Stand-in for Minecraft's LongTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record LongTag(long value) implements Tag {
    public LongTag m_6426_() { return this; }
    public byte id() { return 4; }
    public void write(DataOutput out) throws IOException { out.writeLong(value); }
}
