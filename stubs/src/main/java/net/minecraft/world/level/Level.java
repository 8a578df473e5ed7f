// Stand-in for Minecraft's Level (Minecraft is not available here).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.*;

/**
 * Keeps blocks in a map where absent positions read as air, and levels built with shareWith share
 * blocks, block entities, rules, recipes, biomes and day time, which Minecraft's separate levels
 * do not; sounds and scheduled fluid ticks are only recorded in lists.
 */
public abstract class Level implements LevelAccessor {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<String> scheduledTicks = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.m_216327_();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Shared shared;

    private static final class Shared {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
        final GameRules rules = new GameRules();
        final RecipeManager recipes = new RecipeManager();
        final Holder<Biome> plains = Holder.direct(new Biome(0.8F));
        Function<BlockPos, Holder<Biome>> biomes = pos -> plains;
        long dayTime;
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension, Level shareWith) {
        f_46443_ = clientSide;
        this.dimension = dimension;
        shared = shareWith != null ? shareWith.shared : new Shared();
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46468_() { return shared.dayTime; }
    public void setBiomes(Function<BlockPos, Holder<Biome>> biomes) { shared.biomes = biomes; }
    public GameRules m_46469_() { return shared.rules; }
    public RecipeManager m_7465_() { return shared.recipes; }
    public DamageSources damageSources() { return new DamageSources(); }
    public RegistryAccess m_9598_() { return registryAccess; }
    public RandomSource m_213780_() { return random; }
    public Holder<Biome> m_204166_(BlockPos pos) { return shared.biomes.apply(pos); }
    public int m_5736_() { return 63; }
    /**
     * Build limits are fixed at -64 and 320 for every dimension, unlike Minecraft, where they come
     * from the dimension type.
     */
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public BlockState m_8055_(BlockPos pos) { return shared.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public BlockEntity m_7702_(BlockPos pos) { return shared.blockEntities.get(pos); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockState s = m_8055_(new BlockPos(x, y, z));
            if (switch (type) {
                case WORLD_SURFACE, WORLD_SURFACE_WG -> !s.m_60795_();
                case MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES -> s.m_60815_() || !s.m_60819_().m_76178_();
                default -> s.m_60815_();
            }) return y + 1;
        }
        return m_141937_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        boolean changed = old.m_60734_() != state.m_60734_();
        if (changed) shared.blockEntities.remove(pos);
        if (state.m_60795_()) shared.blocks.remove(pos);
        else shared.blocks.put(pos, state);
        if (changed && state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = eb.m_142194_(pos, state);
            if (be != null) {
                be.m_142339_(this);
                shared.blockEntities.put(pos, be);
            }
        }
        // Runs neighbour shape updates only when bit 1 is set, unlike Minecraft, which runs them
        // unless bit 16 is set.
        if ((flags & 1) != 0) for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np), updated = ns.m_60728_(d.m_122424_(), m_8055_(pos), this, np, pos);
            if (updated != ns) m_7731_(np, updated, 3);
        }
        return true;
    }

    /**
     * Ignores drop and entity, so nothing drops, unlike Minecraft when drop is true.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(pos + " " + BuiltInRegistries.FLUID.m_7981_(fluid) + " " + delay);
    }

    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) if (!(e instanceof Player) && !e.isRemoved()) e.m_8119_();
        entities.removeIf(Entity::isRemoved);
    }

    public void tickBlockEntities() {
        for (Map.Entry<BlockPos, BlockEntity> e : new ArrayList<>(shared.blockEntities.entrySet())) {
            BlockState state = m_8055_(e.getKey());
            if (state.m_60734_() instanceof EntityBlock eb) tick(eb, e.getKey(), state, e.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(EntityBlock block, BlockPos pos, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, pos, state, be);
    }
}
