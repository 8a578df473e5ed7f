// Host example: does Forge's and Minecraft's part in starting and driving the mod (neither is available here).
package host;

import com.google.gson.*;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiStandIn;
import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;

public final class Host {
    private static final String PKG = "com.garvador.changed_sirencourse";
    private static final UUID ID = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
    private static Host instance;
    public final IEventBus forge = MinecraftForge.EVENT_BUS, mod = FMLJavaModLoadingContext.get().getModEventBus();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<Recipe<?>> recipes = new ArrayList<>();
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private final List<Class<?>> jeiPlugins = new ArrayList<>();
    private MinecraftServer server;
    private ServerLevel level;
    private ClientLevel clientLevel;
    private ServerPlayer player;
    private LocalPlayer clientPlayer;

    public record Frame(GuiGraphics gui, ViewportEvent.ComputeCameraAngles camera) {}

    public static synchronized Host get() {
        if (instance != null) return instance;
        Host h = new Host();
        try {
            h.boot();
        } catch (Exception e) {
            throw new IllegalStateException("Mod start failed", e);
        }
        return instance = h;
    }

    private void boot() throws Exception {
        Class.forName("net.minecraft.world.item.Items");
        ChangedBlocks.registerAll();
        List<Class<?>> classes = scan();
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers go to the bus their annotation names while its Dist value is ignored;
            // Forge registers a subscriber only on the matching side and for its own mod id.
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod : forge).register(c);
            if (c.isAnnotationPresent(JeiPlugin.class)) jeiPlugins.add(c);
        }
        // Posts a single RegisterEvent, where Forge posts one per registry.
        mod.post(new RegisterEvent());
        mod.post(new FMLClientSetupEvent());
        mod.post(new RegisterKeyMappingsEvent(keyMappings));
        mod.post(new EntityRenderersEvent.RegisterRenderers());
        forge.post(new RegisterCommandsEvent(dispatcher));
        loadData();
        newLevels();
        forge.post(new ServerStartedEvent(server));
        newPlayers();
    }

    // Paths (relative to dir, without suffix) of the files under dir in the classpath directories.
    private static List<String> files(String dir, String suffix) throws Exception {
        List<String> r = new ArrayList<>();
        for (URL u : Collections.list(Host.class.getClassLoader().getResources(dir))) {
            if (!u.getProtocol().equals("file")) continue;
            Path root = Path.of(u.toURI());
            try (Stream<Path> s = Files.walk(root)) {
                s.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(p -> p.endsWith(suffix)).sorted()
                        .forEach(p -> r.add(p.substring(0, p.length() - suffix.length())));
            }
        }
        return r;
    }

    private static List<Class<?>> scan() throws Exception {
        List<Class<?>> r = new ArrayList<>();
        for (String f : files(PKG.replace('.', '/'), ".class"))
            r.add(Class.forName(PKG + "." + f.replace('/', '.'), false, Host.class.getClassLoader()));
        return r;
    }

    private static JsonObject json(String resource) throws Exception {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing " + resource);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void loadData() throws Exception {
        // Only recipes, item tags and global loot modifiers are read from data files; Minecraft
        // also loads loot tables, block tags, advancements and more.
        for (String f : files("data", ".json")) {
            String[] p = f.split("/", 3);
            if (p.length < 3) continue;
            JsonObject j = json("data/" + f + ".json");
            if (p[1].equals("recipes")) {
                RecipeSerializer<?> s = BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(ResourceLocation.parse(j.get("type").getAsString()));
                if (s != null) recipes.add(s.m_6729_(new ResourceLocation(p[0], p[2]), j));
            } else if (p[1].equals("tags") && p[2].startsWith("items/")) {
                var tag = TagKey.m_203882_(Registries.ITEM, new ResourceLocation(p[0], p[2].substring(6)));
                for (JsonElement v : j.getAsJsonArray("values")) {
                    var id = ResourceLocation.parse(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                    if (BuiltInRegistries.f_257033_.keySet().contains(id)) BuiltInRegistries.f_257033_.bindTag(tag, BuiltInRegistries.f_257033_.m_7745_(id));
                }
            } else if (f.equals("forge/loot_modifiers/global_loot_modifiers")) {
                Registry<Codec<? extends IGlobalLootModifier>> codecs = BuiltInRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
                for (JsonElement e : j.getAsJsonArray("entries")) {
                    var id = ResourceLocation.parse(e.getAsString());
                    JsonObject m = json("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
                    lootModifiers.add(codecs.m_7745_(ResourceLocation.parse(m.get("type").getAsString())).decode(m));
                }
            }
        }
    }

    public void newWorld() {
        newLevels();
        newPlayers();
    }

    private void newLevels() {
        server = new MinecraftServer();
        level = new ServerLevel(server, Level.OVERWORLD, 0L);
        server.setOverworld(level);
        clientLevel = new ClientLevel(level);
        recipes.forEach(level.m_7465_()::add);
    }

    private void newPlayers() {
        player = new ServerPlayer(server, level, ID);
        attach(player);
        level.entities.add(player);
        clientPlayer = new LocalPlayer(clientLevel, ID);
        attach(clientPlayer);
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(null);
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = clientPlayer;
        SimpleChannel.serverPlayer = () -> player;
        forge.post(new PlayerEvent.PlayerLoggedInEvent(player));
        JeiStandIn.start(jeiPlugins);
    }

    private void attach(Entity e) {
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, e);
        forge.post(ev);
        e.attachCapabilities(ev.getCapabilities(), ev.getListeners());
    }

    public MinecraftServer server() { return server; }
    public ServerLevel level() { return level; }
    public ClientLevel clientLevel() { return clientLevel; }
    public ServerPlayer player() { return player; }
    public LocalPlayer clientPlayer() { return clientPlayer; }

    public void tick() {
        // Server and client players tick in one call on one thread; Minecraft ticks client and
        // server separately, with packets carrying the sync.
        for (var p : List.of(player, clientPlayer)) {
            forge.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            forge.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        level.tickEntities();
        level.tickBlockEntities();
        forge.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        forge.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        server.runQueuedTasks();
        server.tickCount++;
        AbstractContainerMenu s = player.f_36096_, c = clientPlayer.f_36096_;
        // Copies menu data slots from the server menu to the client menu when their container ids
        // match, in place of Minecraft's container data packets.
        if (s != null && c != null && s.f_38840_ == c.f_38840_)
            for (int i = 0; i < Math.min(s.dataSlots.size(), c.dataSlots.size()); i++)
                c.dataSlots.get(i).m_6422_((short) s.dataSlots.get(i).m_6501_());
    }

    public Frame frame(float partialTick) {
        Window w = Minecraft.m_91087_().m_91268_();
        GuiGraphics g = new GuiGraphics(w.m_85445_(), w.m_85446_());
        // Only Post is sent for each vanilla overlay; Forge also posts a cancellable Pre before
        // drawing each one.
        for (VanillaGuiOverlay layer : VanillaGuiOverlay.values()) forge.post(new RenderGuiOverlayEvent.Post(w, g, partialTick, layer.type()));
        var angles = new ViewportEvent.ComputeCameraAngles(partialTick, clientPlayer.m_146908_(), clientPlayer.m_146909_(), 0);
        forge.post(angles);
        return new Frame(g, angles);
    }

    public void respawn() {
        ServerPlayer old = player;
        player = new ServerPlayer(server, level, ID);
        attach(player);
        // Fires only Clone; Forge's respawn also fires PlayerRespawnEvent.
        forge.post(new PlayerEvent.Clone(player, old, true));
        old.invalidateCaps();
        level.entities.remove(old);
        level.entities.add(player);
    }

    public void logout() { forge.post(new ClientPlayerNetworkEvent.LoggingOut()); }

    public int runCommand(String command) throws CommandSyntaxException {
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player));
    }

    public static void main(String[] args) {
        Host h = get();
        for (String a : args) {
            try {
                h.runCommand(a);
            } catch (CommandSyntaxException e) {
                h.player.shown.add("[chat] " + e.getMessage());
            }
        }
        h.tick();
        h.player.shown.forEach(System.out::println);
        var screen = Minecraft.m_91087_().f_91080_;
        if (screen != null) System.out.println("[screen] " + screen.getClass().getSimpleName());
    }
}
