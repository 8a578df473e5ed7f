// Stand-in for Minecraft's ByteTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record ByteTag(byte value) implements Tag {
    public ByteTag m_6426_() { return this; }
    public byte id() { return 1; }
    public void write(DataOutput out) throws IOException { out.writeByte(value); }
}
