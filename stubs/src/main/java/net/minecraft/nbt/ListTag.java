// Stand-in for Minecraft's ListTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public Tag get(int i) { return list.get(i); }
    public Tag set(int i, Tag t) { return list.set(i, t); }
    /**
     * This accepts any tag type, while Minecraft throws when the type differs from that of the
     * elements already in the list.
     */
    public void add(int i, Tag t) { list.add(i, t); }
    public Tag remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
    public byte id() { return 9; }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).id());
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }
}
