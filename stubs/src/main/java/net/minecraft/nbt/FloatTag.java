// Stand-in for Minecraft's FloatTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public record FloatTag(float value) implements Tag {
    public FloatTag m_6426_() { return this; }
    public byte id() { return 5; }
    public void write(DataOutput out) throws IOException { out.writeFloat(value); }
}
