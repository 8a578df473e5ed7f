/*
 * Tests CrucibleShapedRecipe through its JSON serializer and network round trip, using a freshly
 * built SirensCrucibleBlockEntity as the container to match against. It also checks what the JEI
 * plugin registers for the crucible. Patterns are 2x2 and are read row by row into slots 0 to 3,
 * and every recipe loaded here makes two siren mixtures under the id changed_siren_course:t.
 */
package com.garvador.changed_sirencourse.item;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.jei.ChangedSirenCourseJeiPlugin;
import com.garvador.changed_sirencourse.client.jei.SirensCrucibleJeiCategory;
import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.entity.SirensCrucibleBlockEntity;
import com.garvador.changed_sirencourse.item.recipe.CrucibleShapedRecipe;
import com.garvador.changed_sirencourse.item.recipe.ModRecipeTypes;
import com.google.gson.JsonParser;
import host.Host;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.List;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.JeiStandIn;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrucibleRecipeTest {
    static final ResourceLocation ID = new ResourceLocation("changed_siren_course", "t");
    Host host;
    CrucibleShapedRecipe.Serializer serializer = new CrucibleShapedRecipe.Serializer();

    @BeforeEach
    void setUp() {
        host = Host.get();
        host.newWorld();
    }

    CrucibleShapedRecipe load(String pattern, String key) {
        // The result is fixed at two siren mixtures. Pattern and key are spliced in raw, so
        // callers must pass valid JSON fragments.
        return serializer.m_6729_(ID, JsonParser.parseString("{\"type\":\"changed_siren_course:crucible_shaped\",\"pattern\":"
                + pattern + ",\"key\":{" + key + "},\"result\":{\"item\":\"changed_siren_course:siren_mixture\",\"count\":2}}").getAsJsonObject());
    }

    static ItemStack nbt(ItemStack s, String k, Object v) {
        CompoundTag t = s.m_41784_();
        // Integer, Double and String values map to their own tag types; any other type fails the
        // String cast.
        if (v instanceof Integer i) t.m_128405_(k, i); else if (v instanceof Double d) t.m_128347_(k, d); else t.m_128359_(k, (String) v);
        return s;
    }

    boolean matches(CrucibleShapedRecipe r, ItemStack... stacks) {
        // A new crucible for each call keeps stacks from an earlier check out of this one; stack i
        // goes into slot i.
        var c = new SirensCrucibleBlockEntity(BlockPos.f_121853_, ModBlocks.SIRENS_CRUCIBLE.get().m_49966_());
        for (int i = 0; i < stacks.length; i++) c.m_6836_(i, stacks[i]);
        return r.m_5818_(c, host.level());
    }

    @Test
    void jeiGetsCategoryLevelRecipesCatalystAndLayout() {
        var type = ChangedSirenCourseJeiPlugin.CRUCIBLE_RECIPE_TYPE;
        var levelRecipes = host.clientLevel().m_7465_().m_44013_(ModRecipeTypes.CRUCIBLE_SHAPED.get());
        // The client level holds exactly one crucible recipe, changed_siren_course:siren_mixture,
        // and JEI must receive that same list.
        assertEquals(List.of(new ResourceLocation("changed_siren_course", "siren_mixture")), levelRecipes.stream().map(r -> r.m_6423_()).toList());
        var category = (SirensCrucibleJeiCategory) JeiStandIn.CATEGORIES.stream().filter(c -> c.getRecipeType() == type).findFirst().orElseThrow();
        assertEquals(levelRecipes, JeiStandIn.RECIPES.get(type));
        assertEquals(List.of(ModBlocks.SIRENS_CRUCIBLE.get().m_5456_()), JeiStandIn.CATALYSTS.get(type).stream().map(ItemStack::m_41720_).toList());
        var slots = JeiStandIn.layout(category, levelRecipes.get(0));
        // Inputs sit 18 pixels apart (17 to 35 across, 20 to 38 down), and the blank fourth cell
        // gets no slot. The output is at 112, 29, and the recipe takes two ingots over a bucket.
        assertEquals(List.of("INPUT 17 20 [1 changed_siren_course:tualizium_ingot]", "INPUT 35 20 [1 changed_siren_course:tualizium_ingot]",
                "INPUT 17 38 [1 minecraft:bucket]", "OUTPUT 112 29 [1 changed_siren_course:siren_mixture]"),
                slots.stream().map(s -> s.role + " " + s.x + " " + s.y + " " + s.stacks).toList());
    }

    @Test
    void tagNbtAndNbtAnyMatchAndSurviveNetworkRoundTrip() {
        // The t4_gel tag is bound to Items.f_42740_ here so the tag ingredient in A has something
        // to match.
        BuiltInRegistries.f_257033_.bindTag(ItemTags.create(new ResourceLocation("changed_siren_course", "t4_gel")), Items.f_42740_);
        // Pattern AB over C and blank: slot 0 takes the tag, slot 1 a bucket whose tag has level
        // 2, slot 2 an ingot with k of 1 or 2.5, and slot 3 must stay empty. The blank cell needs
        // no key entry.
        var r = load("[\"AB\",\"C \"]", "\"A\":{\"tag\":\"changed_siren_course:t4_gel\"},"
                + "\"B\":{\"item\":\"minecraft:bucket\",\"nbt\":{\"level\":2}},"
                + "\"C\":{\"item\":\"changed_siren_course:tualizium_ingot\",\"nbt_any\":[{\"k\":1},{\"k\":2.5}]}");
        var buf = new FriendlyByteBuf(Unpooled.buffer());
        serializer.m_6178_(buf, r);
        // The recipe is written to a buffer and read back, and both copies must pass every match
        // check below.
        var back = serializer.m_8005_(ID, buf);
        assertEquals("2 changed_siren_course:siren_mixture", back.m_8043_(null).toString());
        var ingot = ModItems.TUALIZIUM_INGOT.get();
        for (var x : List.of(r, back)) {
            // Extra keys beyond the required nbt still match, as the owner key shows, and either
            // nbt_any entry is enough.
            assertTrue(matches(x, new ItemStack(Items.f_42740_), nbt(nbt(new ItemStack(Items.f_42446_), "level", 2), "owner", "a"),
                    nbt(new ItemStack(ingot), "k", 2.5)));
            assertTrue(matches(x, new ItemStack(Items.f_42740_), nbt(new ItemStack(Items.f_42446_), "level", 2), nbt(new ItemStack(ingot), "k", 1)));
            // Each failing case breaks one rule: a wrong item for the tag, level 3, no level at
            // all, k of 2, or a stack in the blank cell.
            assertFalse(matches(x, new ItemStack(ingot), nbt(new ItemStack(Items.f_42446_), "level", 2), nbt(new ItemStack(ingot), "k", 1)));
            assertFalse(matches(x, new ItemStack(Items.f_42740_), nbt(new ItemStack(Items.f_42446_), "level", 3), nbt(new ItemStack(ingot), "k", 1)));
            assertFalse(matches(x, new ItemStack(Items.f_42740_), new ItemStack(Items.f_42446_), nbt(new ItemStack(ingot), "k", 1)));
            assertFalse(matches(x, new ItemStack(Items.f_42740_), nbt(new ItemStack(Items.f_42446_), "level", 2), nbt(new ItemStack(ingot), "k", 2)));
            assertFalse(matches(x, new ItemStack(Items.f_42740_), nbt(new ItemStack(Items.f_42446_), "level", 2), nbt(new ItemStack(ingot), "k", 1),
                    new ItemStack(ingot)));
        }
        for (int i = 0; i < 4; i++) {
            var a = r.getCrucibleIngredients().get(i);
            var b = back.getCrucibleIngredients().get(i);
            // All four cells, the empty one included, must read back with the same item, tag,
            // required nbt and nbt_any list.
            assertEquals(Arrays.asList(a.isEmpty(), a.getItem(), a.getTag(), a.getRequiredNbt(), a.getAnyNbt()),
                    Arrays.asList(b.isEmpty(), b.getItem(), b.getTag(), b.getRequiredNbt(), b.getAnyNbt()));
        }
    }

    @Test
    void badPatternsFailWithTheirMessage() {
        String key = "\"A\":{\"item\":\"minecraft:bucket\"}";
        // A single row fails the row count before any other check.
        assertEquals("Crucible recipe must have exactly 2 pattern rows",
                assertThrows(IllegalStateException.class, () -> load("[\"AA\"]", key)).getMessage());
        // A three-wide row fails the 2x2 check even though the row count is right.
        assertEquals("Crucible recipe pattern must be 2x2",
                assertThrows(IllegalStateException.class, () -> load("[\"AAA\",\"AA\"]", key)).getMessage());
        // A symbol missing from the key fails with both the symbol and the recipe id in the
        // message.
        assertEquals("Missing key 'X' in crucible recipe changed_siren_course:t",
                assertThrows(IllegalStateException.class, () -> load("[\"AX\",\"A \"]", key)).getMessage());
    }
}
