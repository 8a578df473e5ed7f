// Stand-in for Minecraft's StringTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String value) implements Tag {
    public StringTag m_6426_() { return this; }
    public byte id() { return 8; }
    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
