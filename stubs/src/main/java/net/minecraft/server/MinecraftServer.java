// Stand-in for Minecraft's MinecraftServer (Minecraft is not available here).
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.*;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private ServerLevel overworld;
    public int tickCount;

    /**
     * Tasks wait for runQueuedTasks here, while Minecraft runs them as it ticks.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }

    public void runQueuedTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void setOverworld(ServerLevel level) { overworld = level; }
}
