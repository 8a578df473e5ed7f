// Stand-in for Minecraft's FriendlyByteBuf (Minecraft is not available here).
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

    public ByteBuf unwrap() { return buf; }
    public boolean readBoolean() { return buf.readBoolean(); }
    public void writeBoolean(boolean v) { buf.writeBoolean(v); }
    public float readFloat() { return buf.readFloat(); }
    public void writeFloat(float v) { buf.writeFloat(v); }
    public long readLong() { return buf.readLong(); }
    public void writeLong(long v) { buf.writeLong(v); }

    public void m_130130_(int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
        buf.writeByte(v);
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << shift;
            if (b >= 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * No length limit is checked here, unlike Minecraft, which rejects overlong strings.
     */
    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void m_130079_(CompoundTag tag) {
        buf.writeByte(tag == null ? 0 : 10);
        try {
            if (tag != null) tag.write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag m_130260_() {
        try {
            return buf.readByte() == 0 ? null : CompoundTag.read(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        // This writes the stack's full saved tag after the presence flag, not Minecraft's item id,
        // count and share tag.
        if (!stack.m_41619_()) m_130079_(stack.m_41739_(new CompoundTag()));
    }

    public ItemStack m_130267_() { return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_; }

    public void m_130064_(BlockPos p) {
        writeLong(((long) p.m_123341_() & 0x3FFFFFF) << 38 | ((long) p.m_123343_() & 0x3FFFFFF) << 12 | p.m_123342_() & 0xFFF);
    }

    public BlockPos m_130135_() {
        long l = readLong();
        return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }
}
