/*
 * Follows the siren curse through commands, the gender selection screen, login events, respawn and
 * capability attachment. State lives in two places that must agree: the SirenCurseData capability
 * on the server and client players, and the SirenCurseData compound in the server player's
 * persistent data. setUp removes any transfur variant so each test starts in human form. The
 * static helpers are shared with SirenCurseTickTest through a static import.
 */
package com.garvador.changed_sirencourse.player;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.screen.GenderSelectionScreen;
import com.garvador.changed_sirencourse.game.ModGameRules;
import com.garvador.changed_sirencourse.network.ModPackets;
import com.garvador.changed_sirencourse.network.OpenGenderSelectionPacket;
import host.Host;
import java.util.List;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SirenCurseTest {
    private final Host host = Host.get();

    @BeforeEach
    void setUp() {
        host.newWorld();
        ProcessTransfur.removePlayerTransfurVariant(host.player());
    }

    /**
     * Throws IllegalStateException when the capability is missing, so a test fails at once instead
     * of working with null.
     */
    static SirenCurseData cap(Player p) {
        return p.getCapability(SirenCurseCapability.SIREN_CURSE).orElseThrow(IllegalStateException::new);
    }

    static CompoundTag saved(Player p) {
        return p.getPersistentData().m_128469_("SirenCurseData");
    }

    /**
     * Finds the button on the open gender screen whose text equals label and presses it. It fails
     * if another screen is open or no button matches.
     */
    static void press(String label) {
        GenderSelectionScreen s = (GenderSelectionScreen) Minecraft.m_91087_().f_91080_;
        s.renderables.stream().map(Button.class::cast).filter(b -> b.message.getString().equals(label)).findFirst().orElseThrow().onPress();
    }

    static void giveWithGender(Host host, String label) throws Exception {
        host.runCommand("siren give");
        press(label);
    }

    /**
     * The shown list is cleared first, so the returned list holds only this command's output.
     */
    private List<String> run(String command) throws Exception {
        host.player().shown.clear();
        host.runCommand(command);
        return host.player().shown;
    }

    private void login() {
        host.forge.post(new PlayerEvent.PlayerLoggedInEvent(host.player()));
    }

    @Test
    void sirenGiveInfoClear() throws Exception {
        // The first give prints nothing, curses the server player and opens the gender screen.
        assertEquals(List.of(), run("siren give"));
        assertTrue(cap(host.player()).isCursed());
        assertInstanceOf(GenderSelectionScreen.class, Minecraft.m_91087_().f_91080_);
        press("Siren shark");
        host.tick();
        // The client copy reports cursed only after the choice and one tick.
        assertTrue(cap(host.clientPlayer()).isCursed());
        // Once a gender is chosen, a second give only reports and opens no screen.
        assertEquals(List.of("[chat] §bSiren Curse enabled."), run("siren give"));
        assertNull(Minecraft.m_91087_().f_91080_);
        // A leading slash is accepted too.
        assertEquals(List.of("[chat] Cursed: true\nGender: true\nDryness: 0.0\nExhaustion: 0.0\nReturnReady: false\nFishKills: 0"), run("/siren info"));
        // Clear resets cursed and active in the capability, in the saved tag and on the client,
        // but the gender choice stays recorded.
        assertEquals(List.of("[chat] §cSiren Curse removed."), run("siren clear"));
        SirenCurseData d = cap(host.player());
        assertFalse(d.isCursed() || d.isActive());
        assertFalse(saved(host.player()).m_128471_("Cursed"));
        assertTrue(saved(host.player()).m_128471_("GenderSelected"));
        assertFalse(cap(host.clientPlayer()).isCursed() || cap(host.clientPlayer()).isActive());
    }

    @Test
    void genderChoiceSticks() throws Exception {
        host.runCommand("siren give");
        press("Siren shark");
        SirenCurseData d = cap(host.player());
        assertTrue(d.isGenderSelected());
        assertEquals(MermaidGender.FEMALE, d.getGender());
        assertNull(Minecraft.m_91087_().f_91080_);
        // Sending the open-gender packet again shows the screen, but a second choice is ignored:
        // gender stays FEMALE, which is the result of choosing Siren shark.
        ModPackets.INSTANCE.send(PacketDistributor.PLAYER.with(host::player), new OpenGenderSelectionPacket());
        press("Mermaid shark");
        assertEquals(MermaidGender.FEMALE, d.getGender());
        assertTrue(d.isGenderSelected());
    }

    @Test
    void loginWithStartWithCurseRule() {
        // With the start-with-curse rule on, logging in curses and activates a player who has no
        // curse yet, and asks for a gender.
        host.level().m_46469_().m_46170_(ModGameRules.SIREN_START_WITH_CURSE).m_46246_(true, host.server());
        login();
        SirenCurseData d = cap(host.player());
        assertTrue(d.isCursed() && d.isActive());
        assertFalse(d.isGenderSelected());
        assertInstanceOf(GenderSelectionScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(saved(host.player()).m_128471_("Cursed"));
        assertTrue(cap(host.clientPlayer()).isCursed());
    }

    @Test
    void loginSavesAndSyncsAndRuleKeepsCursedState() throws Exception {
        giveWithGender(host, "Mermaid shark");
        // Before the login event, the client has not yet received the curse.
        assertFalse(cap(host.clientPlayer()).isCursed());
        // Login writes the saved tag, including Gender as MALE for Mermaid shark, and syncs the
        // state to the client.
        login();
        assertTrue(saved(host.player()).m_128471_("Cursed"));
        assertEquals("MALE", saved(host.player()).m_128461_("Gender"));
        assertTrue(cap(host.clientPlayer()).isCursed() && cap(host.clientPlayer()).isGenderSelected());
        assertEquals(MermaidGender.MALE, cap(host.clientPlayer()).getGender());
        // For a player who is already cursed, logging in with the rule on opens no screen, leaves
        // the curse inactive and keeps gender MALE.
        host.level().m_46469_().m_46170_(ModGameRules.SIREN_START_WITH_CURSE).m_46246_(true, host.server());
        login();
        assertNull(Minecraft.m_91087_().f_91080_);
        assertFalse(cap(host.player()).isActive());
        assertEquals(MermaidGender.MALE, cap(host.player()).getGender());
    }

    @Test
    void savedCurseSeedsCapabilityAndSurvivesRespawn() throws Exception {
        giveWithGender(host, "Mermaid shark");
        // One tick in water makes the player wet, so respawn must carry over wetness and drying
        // 100 as well.
        host.level().m_7731_(host.player().m_20183_(), Blocks.WATER.m_49966_(), 3);
        host.tick();
        CompoundTag tag = saved(host.player()).m_6426_();
        host.respawn();
        for (Player p : List.of(host.player(), host.clientPlayer())) {
            SirenCurseData d = cap(p);
            assertTrue(d.isCursed() && d.isGenderSelected() && d.isCurrentlyWet());
            assertEquals(MermaidGender.MALE, d.getGender());
            assertEquals(100f, d.getDrying());
        }
        // Respawn must leave the saved tag unchanged.
        assertEquals(tag, saved(host.player()));
        // A brand-new player that carries only the saved tag gets its capability through the Forge
        // attach event. Its save() must equal that tag, which shows that loading seeds the whole
        // state from it.
        ServerPlayer joined = new ServerPlayer(host.server(), host.level(), host.player().m_20148_());
        joined.getPersistentData().m_128365_("SirenCurseData", tag);
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, joined);
        host.forge.post(ev);
        joined.attachCapabilities(ev.getCapabilities(), ev.getListeners());
        assertEquals(tag, cap(joined).save());
    }
}
