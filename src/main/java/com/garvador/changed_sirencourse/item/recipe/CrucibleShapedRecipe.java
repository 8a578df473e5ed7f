/*
 * Defines a recipe that matches a 2x2 layout against container slots 0 to 3, one position at a
 * time. Each position holds a CrucibleIngredient, which can require an item, an item tag, a set of
 * NBT keys, or one of several NBT alternatives. The Serializer builds recipes from JSON, where two
 * two-character pattern rows point into a key object. It also writes and reads recipes over the
 * network in a fixed field order that both sides must keep in step. JsonNbtUtil turns JSON nbt
 * objects into CompoundTags used during matching, and the serializer and type are fetched from
 * ModRecipeSerializers and ModRecipeTypes.
 */
package com.garvador.changed_sirencourse.item.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class CrucibleShapedRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final int width;
    private final int height;
    /**
     * Holds width*height entries in row-major order at index y*2+x; m_5818_ reads indices 0 to 3,
     * so it depends on the 2x2 guard that runs before the loop.
     */
    private final NonNullList<CrucibleIngredient> ingredients;
    private final ItemStack result;

    public CrucibleShapedRecipe(ResourceLocation id, int width, int height, 
                               NonNullList<CrucibleIngredient> ingredients, ItemStack result) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public NonNullList<CrucibleIngredient> getCrucibleIngredients() {
        return ingredients;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Check if the recipe matches the crucible layout (positions 0=top-left, 1=top-right, 2=bottom-left, 3=bottom-right)
        if (width != 2 || height != 2) {
            // Recipes read from the network take width and height from the buffer, so this guard
            // is what keeps indices 0 to 3 inside a list of exactly four entries.
            return false;
        }

        // Match item by item (no mirroring - positions are crucible-specific)
        for (int i = 0; i < 4; i++) {
            // Slot i is tested against ingredient i with no mirroring; an empty ingredient demands
            // an empty slot, so an item placed where the pattern has a blank stops the recipe from
            // matching.
            CrucibleIngredient ingredient = ingredients.get(i);
            ItemStack stack = container.m_8020_(i);
            
            if (!ingredient.matches(stack)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Gives m_41777_ of the stored result, the same value m_8043_ returns, whatever the
        // container holds.
        return result.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Calling get() on a deferred registry object only works once its register has been
        // registered.
        return ModRecipeSerializers.CRUCIBLE_SHAPED.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CRUCIBLE_SHAPED.get();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Crucible recipes are always 2x2 and use the crucible's internal grid
        return width >= 2 && height >= 2;
    }

    /**
     * Represents a crucible ingredient - either empty (no item required), an item, a tag, or a specific NBT match
     */
    public static class CrucibleIngredient {
        private final Item item;
        private final TagKey<Item> tag;
        private final CompoundTag requiredNbt;           // Specific NBT requirement (all keys must match)
        private final List<CompoundTag> anyNbt;          // List of valid NBTs (match any of these)
        /**
         * Set only by empty(); an ingredient with every field null but this flag false is a
         * different thing and accepts any stack for which m_41619_ is false.
         */
        private final boolean empty;

        /**
         * An item takes precedence and returns early, so a tag set alongside it is never listed.
         * With alternatives there is one stack per alternative and requiredNbt is not applied to
         * them; otherwise one stack carries requiredNbt. A tag gets the same treatment for each of
         * its items, e.g. 3 tagged items and 2 alternatives give 6 stacks. Empty ingredients, and
         * ones with neither item nor tag, yield an empty list.
         */
        public List<ItemStack> getJeiStacks() {
            List<ItemStack> result = new ArrayList<>();
            if (this.item != null) {
                if (this.anyNbt != null && !this.anyNbt.isEmpty()) {
                    for (CompoundTag tag : this.anyNbt) {
                        ItemStack stack = new ItemStack(this.item);
                        stack.m_41751_(tag.m_6426_());
                        result.add(stack);
                    }
                } else {
                    ItemStack stack = new ItemStack(this.item);
                    if (this.requiredNbt != null) {
                        stack.m_41751_(this.requiredNbt.m_6426_());
                    }
                    result.add(stack);
                }
                return result;
            }

            if (this.tag != null) {
                // When the registry lookup for the tag yields nothing, ifPresent skips it and no
                // stacks are added.
                BuiltInRegistries.f_257033_.m_203431_(this.tag).ifPresent(tagSet -> {
                    tagSet.forEach(holder -> {
                        Item item = holder.m_203334_();
                        if (this.anyNbt != null && !this.anyNbt.isEmpty()) {
                            for (CompoundTag tag : this.anyNbt) {
                                ItemStack stack = new ItemStack(item);
                                stack.m_41751_(tag.m_6426_());
                                result.add(stack);
                            }
                        } else {
                            ItemStack stack = new ItemStack(item);
                            if (this.requiredNbt != null) {
                                stack.m_41751_(this.requiredNbt.m_6426_());
                            }
                            result.add(stack);
                        }
                    });
                });
            }

            return result;
        }

        public Item getItem() {
            return item;
        }

        public TagKey<Item> getTag() {
            return tag;
        }

        public CompoundTag getRequiredNbt() {
            return requiredNbt;
        }

        public List<CompoundTag> getAnyNbt() {
            return anyNbt;
        }

        public boolean isEmpty() {
            return empty;
        }

        /**
         * Constructor for non-empty ingredients
         */
        public CrucibleIngredient(Item item, TagKey<Item> tag, CompoundTag requiredNbt, List<CompoundTag> anyNbt) {
            // Ingredients built here are never flagged empty, so isEmpty, not a check for null
            // fields, is the way to tell blank positions apart.
            this(item, tag, requiredNbt, anyNbt, false);
        }

        /**
         * Private constructor with empty flag
         */
        private CrucibleIngredient(Item item, TagKey<Item> tag, CompoundTag requiredNbt, 
                                  List<CompoundTag> anyNbt, boolean empty) {
            this.item = item;
            this.tag = tag;
            this.requiredNbt = requiredNbt;
            this.anyNbt = anyNbt;
            this.empty = empty;
        }

        /**
         * Create an empty ingredient (no item required)
         */
        public static CrucibleIngredient empty() {
            // The empty list keeps getAnyNbt non-null, which the network writer depends on when it
            // calls size().
            return new CrucibleIngredient(null, null, null, List.of(), true);
        }

        /**
         * Check if this ingredient matches the given item stack
         */
        public boolean matches(ItemStack stack) {
            // An empty ingredient accepts only a stack for which m_41619_ is true.
            if (empty) {
                return stack.m_41619_();
            }

            // The checks below must all pass: item, then tag, then requiredNbt, then at least one
            // of anyNbt. Each criterion that is null or absent is skipped.
            if (stack.m_41619_()) {
                return false;
            }

            // Check item match
            if (item != null && !stack.m_150930_(item)) {
                return false;
            }

            // Check tag match
            if (tag != null && !stack.m_204117_(tag)) {
                return false;
            }

            // Check if specific NBT matches (if required)
            if (requiredNbt != null) {
                if (!matchesNbt(stack.m_41783_(), requiredNbt)) {
                    return false;
                }
            }

            // Check if NBT matches any of the alternatives (if specified)
            if (anyNbt != null && !anyNbt.isEmpty()) {
                // Alternatives are ORed and the loop stops at the first hit, e.g.
                // [{Level:1},{Level:2}] accepts a stack whose tag holds Level 2; a stack with no
                // tag fails every alternative.
                CompoundTag stackNbt = stack.m_41783_();
                boolean anyMatch = false;
                for (CompoundTag requiredNbtAlt : anyNbt) {
                    if (matchesNbt(stackNbt, requiredNbtAlt)) {
                        anyMatch = true;
                        break;
                    }
                }
                if (!anyMatch) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Check if an ItemStack's NBT matches the required NBT
         */
        private static boolean matchesNbt(CompoundTag stackNbt, CompoundTag requiredNbt) {
            // This is a subset comparison: every key of requiredNbt must be on the stack with an
            // equal value, and extra stack keys are ignored, e.g. {a:1} matches {a:1,b:2} but not
            // {a:2}. A stack with no tag fails even when requiredNbt has no keys.
            if (stackNbt == null) {
                return false;
            }

            // Check each key in the required NBT
            for (String key : requiredNbt.m_128431_()) {
                if (!stackNbt.m_128441_(key)) {
                    return false;
                }
                // Values are compared with equals as whole tags, so a nested compound must match
                // completely rather than as a subset.
                if (!stackNbt.m_128423_(key).equals(requiredNbt.m_128423_(key))) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Reads the optional item, tag, nbt and nbt_any fields; any mix may appear, and with none
         * the ingredient accepts any stack for which m_41619_ is false. anyNbt starts as an empty
         * list so it is never null.
         */
        public static CrucibleIngredient fromJson(com.google.gson.JsonObject json) {
            Item item = null;
            TagKey<Item> tag = null;
            CompoundTag requiredNbt = null;
            List<CompoundTag> anyNbt = new ArrayList<>();

            if (json.has("item")) {
                String itemId = json.get("item").getAsString();
                ResourceLocation location = ResourceLocation.parse(itemId);
                item = BuiltInRegistries.f_257033_.m_7745_(location);
            }

            if (json.has("tag")) {
                String tagId = json.get("tag").getAsString();
                ResourceLocation location = ResourceLocation.parse(tagId);
                tag = ItemTags.create(location);
            }

            // Parse required NBT if present
            if (json.has("nbt")) {
                requiredNbt = JsonNbtUtil.jsonToCompound(json.getAsJsonObject("nbt"));
            }

            // Parse any_nbt alternatives if present
            if (json.has("nbt_any")) {
                com.google.gson.JsonArray nbtArray = json.getAsJsonArray("nbt_any");
                for (com.google.gson.JsonElement elem : nbtArray) {
                    anyNbt.add(JsonNbtUtil.jsonToCompound(elem.getAsJsonObject()));
                }
            }

            return new CrucibleIngredient(item, tag, requiredNbt, anyNbt);
        }
    }

    /**
     * m_6178_ writes fields in exactly the order that m_8005_ reads them, so a field added to one
     * must be added to the other at the same position.
     */
    public static class Serializer implements RecipeSerializer<CrucibleShapedRecipe> {
        @Override
        public CrucibleShapedRecipe m_6729_(ResourceLocation recipeId, com.google.gson.JsonObject json) {
            com.google.gson.JsonArray patternArray = json.getAsJsonArray("pattern");
            
            // Both the row count and each row's length must be exactly 2, or loading the recipe
            // throws.
            if (patternArray.size() != 2) {
                throw new IllegalStateException("Crucible recipe must have exactly 2 pattern rows");
            }

            String row0 = patternArray.get(0).getAsString();
            String row1 = patternArray.get(1).getAsString();

            if (row0.length() != 2 || row1.length() != 2) {
                throw new IllegalStateException("Crucible recipe pattern must be 2x2");
            }

            int width = 2;
            int height = 2;

            // Get key
            com.google.gson.JsonObject key = json.getAsJsonObject("key");
            // Every position starts as an empty ingredient and is then overwritten by the loop
            // below.
            NonNullList<CrucibleIngredient> ingredients = NonNullList.m_122780_(4, CrucibleIngredient.empty());

            // Parse pattern and key in one pass
            // Position mapping: charAt(0)=top-left(0), charAt(1)=top-right(1), charAt(0)=bottom-left(2), charAt(1)=bottom-right(3)
            String[] rows = {row0, row1};
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 2; x++) {
                    // The index is y*2+x, e.g. pattern ["AB"," C"] puts A at 0, B at 1, empty at 2
                    // and C at 3, lining up with container slots 0 to 3.
                    char symbol = rows[y].charAt(x);
                    if (symbol == ' ') {
                        // Empty position
                        ingredients.set(y * 2 + x, CrucibleIngredient.empty());
                    } else {
                        // Look up in key
                        String keyName = String.valueOf(symbol);
                        // Only a space means empty; any other character must appear in key, or
                        // loading fails with the recipe id in the message.
                        if (!key.has(keyName)) {
                            throw new IllegalStateException("Missing key '" + keyName + "' in crucible recipe " + recipeId);
                        }
                        // The key entry is parsed again for each use of a symbol, so one symbol
                        // used in two positions yields two separate ingredient objects.
                        CrucibleIngredient ingredient = CrucibleIngredient.fromJson(key.getAsJsonObject(keyName));
                        ingredients.set(y * 2 + x, ingredient);
                    }
                }
            }

            // Get result
            com.google.gson.JsonObject resultObject = json.getAsJsonObject("result");
            String itemId = resultObject.get("item").getAsString();
            ResourceLocation resultLocation = ResourceLocation.parse(itemId);
            Item resultItem = BuiltInRegistries.f_257033_.m_7745_(resultLocation);
            // count defaults to 1 when omitted.
            int count = resultObject.has("count") ? resultObject.get("count").getAsInt() : 1;
            ItemStack result = new ItemStack(resultItem, count);

            return new CrucibleShapedRecipe(recipeId, width, height, ingredients, result);
        }

        @Override
        public CrucibleShapedRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // The ingredient count is width*height taken from the buffer, not a fixed 4.
            int width = buffer.m_130242_();
            int height = buffer.m_130242_();

            NonNullList<CrucibleIngredient> ingredients = 
                NonNullList.m_122780_(width * height, CrucibleIngredient.empty());

            for (int i = 0; i < ingredients.size(); i++) {
                // For each ingredient the buffer holds an empty flag; a non-empty one then has an
                // item flag and id, a tag flag and id, a requiredNbt flag and tag, and a count
                // followed by that many alternatives.
                boolean isEmpty = buffer.readBoolean();
                if (isEmpty) {
                    ingredients.set(i, CrucibleIngredient.empty());
                } else {
                    Item item = null;
                    boolean hasItem = buffer.readBoolean();
                    if (hasItem) {
                        String itemId = buffer.m_130277_();
                        ResourceLocation location = ResourceLocation.parse(itemId);
                        item = BuiltInRegistries.f_257033_.m_7745_(location);
                    }

                    TagKey<Item> tag = null;
                    boolean hasTag = buffer.readBoolean();
                    if (hasTag) {
                        String tagId = buffer.m_130277_();
                        ResourceLocation location = ResourceLocation.parse(tagId);
                        tag = ItemTags.create(location);
                    }

                    // Read required NBT if present
                    CompoundTag requiredNbt = null;
                    boolean hasRequiredNbt = buffer.readBoolean();
                    if (hasRequiredNbt) {
                        requiredNbt = buffer.m_130260_();
                    }

                    // Read any NBT list
                    List<CompoundTag> anyNbt = new ArrayList<>();
                    int anyCount = buffer.m_130242_();
                    for (int j = 0; j < anyCount; j++) {
                        CompoundTag nbt = buffer.m_130260_();
                        // Null entries are dropped, so the rebuilt list can be shorter than
                        // anyCount.
                        if (nbt != null) {
                            anyNbt.add(nbt);
                        }
                    }

                    ingredients.set(i, new CrucibleIngredient(item, tag, requiredNbt, anyNbt));
                }
            }

            // The result is read last, after all width*height ingredients.
            ItemStack result = buffer.m_130267_();

            return new CrucibleShapedRecipe(recipeId, width, height, ingredients, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CrucibleShapedRecipe recipe) {
            // width and height go first because the reader sizes its ingredient list from them.
            buffer.m_130130_(recipe.width);
            buffer.m_130130_(recipe.height);

            for (CrucibleIngredient ingredient : recipe.ingredients) {
                // An empty ingredient is written as this single flag and rebuilt on the reading
                // side through empty().
                buffer.writeBoolean(ingredient.isEmpty());
                if (ingredient.isEmpty()) {
                    continue;
                }

                boolean hasItem = ingredient.getItem() != null;
                buffer.writeBoolean(hasItem);
                if (hasItem) {
                    // Items and tags travel as id strings and are looked up again in the registry
                    // by the reader.
                    ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(ingredient.getItem());
                    buffer.m_130070_(itemId.toString());
                }

                boolean hasTag = ingredient.getTag() != null;
                buffer.writeBoolean(hasTag);
                if (hasTag) {
                    buffer.m_130070_(ingredient.getTag().f_203868_().toString());
                }

                // Write required NBT if present
                boolean hasRequiredNbt = ingredient.getRequiredNbt() != null;
                buffer.writeBoolean(hasRequiredNbt);
                if (hasRequiredNbt) {
                    buffer.m_130079_(ingredient.getRequiredNbt().m_6426_());
                }

                // Write any NBT list
                List<CompoundTag> anyNbt = ingredient.getAnyNbt();
                // The count goes before the alternatives so the reader knows how many tags follow.
                buffer.m_130130_(anyNbt.size());
                for (CompoundTag nbt : anyNbt) {
                    buffer.m_130079_(nbt.m_6426_());
                }
            }

            buffer.m_130055_(recipe.result.m_41777_());
        }
    }

    /**
     * Converts a JSON object into a CompoundTag for nbt matching. Nested objects recurse, and
     * booleans and strings keep their kind. A number becomes a double when its text contains a dot
     * and an int otherwise, so 3 becomes an int and 3.0 a double. Arrays and JSON nulls are
     * neither objects nor primitives, so they are left out of the tag.
     */
    private static final class JsonNbtUtil {
        public static CompoundTag jsonToCompound(com.google.gson.JsonObject json) {
            CompoundTag tag = new CompoundTag();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : json.entrySet()) {
                com.google.gson.JsonElement element = entry.getValue();
                String key = entry.getKey();
                if (element.isJsonObject()) {
                    tag.m_128365_(key, jsonToCompound(element.getAsJsonObject()));
                } else if (element.isJsonPrimitive()) {
                    com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
                    if (primitive.isBoolean()) {
                        tag.m_128379_(key, primitive.getAsBoolean());
                    } else if (primitive.isNumber()) {
                        String numberValue = primitive.getAsString();
                        if (numberValue.contains(".")) {
                            tag.m_128347_(key, primitive.getAsDouble());
                        } else {
                            tag.m_128405_(key, primitive.getAsInt());
                        }
                    } else {
                        tag.m_128359_(key, primitive.getAsString());
                    }
                }
            }
            return tag;
        }
    }
}
