/*
 * Adds a brewing-stand recipe that turns a filled syringe into dragon's blood when a dragon egg is
 * the ingredient. The static handler registers one instance when brewing recipes are collected,
 * and the stand then uses the input, ingredient and output checks.
 */
package net.pelvavel.dragonsblood.recipe.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.pelvavel.dragonsblood.init.DragonsBloodModItems;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber
public class DragonsBloodRBrewingRecipe implements IBrewingRecipe {

	@SubscribeEvent
	public static void init(RegisterBrewingRecipesEvent event) {
		event.getBuilder().addRecipe(new DragonsBloodRBrewingRecipe());
	}

	@Override
	public boolean isInput(ItemStack input) {
		// Matches by item type, so any filled syringe stack qualifies.
		return Ingredient.of(DragonsBloodModItems.FILLED_SYRINGE.get()).test(input);
	}

	@Override
	public boolean isIngredient(ItemStack ingredient) {
		return Ingredient.of(Blocks.DRAGON_EGG.asItem()).test(ingredient);
	}

	@Override
	public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		// Both slots are checked again here, so a mismatched pair returns ItemStack.EMPTY, meaning
		// the recipe does not apply.
		if (isInput(input) && isIngredient(ingredient))
			return new ItemStack(DragonsBloodModItems.DRAGONS_BLOOD.get());
		return ItemStack.EMPTY;
	}
}
