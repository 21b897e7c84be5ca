/*
 * Declares the mod's item registry and registers nine items under the dragons_blood namespace,
 * each built from its own class constructor. Each field holds a DeferredItem handle whose get()
 * yields the item once the registry has fired, and the tab code reads the items that way.
 */
package net.pelvavel.dragonsblood.init;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.pelvavel.dragonsblood.item.CowPotionItem;
import net.pelvavel.dragonsblood.item.CowSyringeItem;
import net.pelvavel.dragonsblood.item.CreeperPotionItem;
import net.pelvavel.dragonsblood.item.CreeperSyringeItem;
import net.pelvavel.dragonsblood.item.DragonsBloodItem;
import net.pelvavel.dragonsblood.item.EndermanPotionItem;
import net.pelvavel.dragonsblood.item.EndermanSyringeItem;
import net.pelvavel.dragonsblood.item.FilledSyringeItem;
import net.pelvavel.dragonsblood.item.SyringeItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonsBloodModItems {
	/**
	 * This must stay above the item fields because static initializers run in textual order, so
	 * register() would otherwise see a null REGISTRY.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("dragons_blood");
	public static final DeferredItem<Item> DRAGONS_BLOOD = register("dragons_blood", DragonsBloodItem::new);
	public static final DeferredItem<Item> SYRINGE = register("syringe", SyringeItem::new);
	public static final DeferredItem<Item> FILLED_SYRINGE = register("filled_syringe", FilledSyringeItem::new);
	public static final DeferredItem<Item> CREEPER_SYRINGE = register("creeper_syringe", CreeperSyringeItem::new);
	public static final DeferredItem<Item> ENDERMAN_SYRINGE = register("enderman_syringe", EndermanSyringeItem::new);
	public static final DeferredItem<Item> CREEPER_POTION = register("creeper_potion", CreeperPotionItem::new);
	public static final DeferredItem<Item> COW_SYRINGE = register("cow_syringe", CowSyringeItem::new);
	public static final DeferredItem<Item> COW_POTION = register("cow_potion", CowPotionItem::new);
	public static final DeferredItem<Item> ENDERMAN_POTION = register("enderman_potion", EndermanPotionItem::new);

	/**
	 * The constructor reference is passed as a factory that receives the properties, and a new
	 * default Item.Properties is built on every call rather than shared between items.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}
}
