// Stand-in for Minecraft's CompoundTag (Minecraft is not available here).
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public byte id() { return 10; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128344_(String key, byte v) { tags.put(key, new ByteTag(v)); }
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
    public void m_128405_(String key, int v) { tags.put(key, new IntTag(v)); }
    public void m_128350_(String key, float v) { tags.put(key, new FloatTag(v)); }
    public void m_128347_(String key, double v) { tags.put(key, new DoubleTag(v)); }
    public void m_128359_(String key, String v) { tags.put(key, new StringTag(v)); }

    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    public UUID m_128342_(String key) {
        int[] a = ((IntArrayTag) tags.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public Tag m_128423_(String key) { return tags.get(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128456_() { return tags.isEmpty(); }

    private Number num(String key) {
        Tag t = tags.get(key);
        return t instanceof ByteTag b ? (Number) b.value() : t instanceof IntTag i ? (Number) i.value()
                : t instanceof LongTag l ? (Number) l.value() : t instanceof FloatTag f ? (Number) f.value()
                : t instanceof DoubleTag d ? (Number) d.value() : (Number) 0;
    }

    public byte m_128445_(String key) { return num(key).byteValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public int m_128451_(String key) { return num(key).intValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).id() == type) ? l : new ListTag();
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().id());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException { return (CompoundTag) read(10, in); }

    /**
     * This reads without Minecraft's limits on total size and nesting depth.
     */
    static Tag read(int id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteTag(in.readByte());
            case 3: return new IntTag(in.readInt());
            case 4: return new LongTag(in.readLong());
            case 5: return new FloatTag(in.readFloat());
            case 6: return new DoubleTag(in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9:
                ListTag list = new ListTag();
                for (int type = in.readByte(), n = in.readInt(); n > 0; n--) list.add(read(type, in));
                return list;
            case 10:
                CompoundTag c = new CompoundTag();
                for (int t = in.readByte(); t != 0; t = in.readByte()) c.tags.put(in.readUTF(), read(t, in));
                return c;
            case 11:
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            // Short, byte-array and long-array tags (ids 2, 7 and 12) throw here, though Minecraft
            // reads them.
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
