// Stand-in for Minecraft's IntTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int value) implements Tag {
    public IntTag m_6426_() { return this; }
    public byte id() { return 3; }
    public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
