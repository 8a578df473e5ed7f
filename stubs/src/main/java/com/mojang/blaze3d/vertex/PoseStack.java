// Stand-in for Minecraft's PoseStack (Minecraft is not available here).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<List<Axis.Rotation>> poses = new ArrayDeque<>(List.of(new ArrayList<>()));

    public void m_85836_() { poses.push(new ArrayList<>(poses.peek())); }
    public void m_85849_() { poses.pop(); }
    /**
     * Appends to a list; Minecraft's PoseStack multiplies its pose matrix.
     */
    public void m_252781_(Axis.Rotation rotation) { poses.peek().add(rotation); }

    public List<Axis.Rotation> rotations() { return List.copyOf(poses.peek()); }
    public int depth() { return poses.size(); }
}
