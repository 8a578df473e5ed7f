// Stand-in for Minecraft's Tag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    Tag m_6426_();
    byte id();
    void write(DataOutput out) throws IOException;
}
