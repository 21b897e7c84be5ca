/*
 * Puts the mod's items into creative tabs in two ways: a tab of its own registered through a
 * deferred register, and additions to two vanilla tabs through a mod-bus event handler. Both read
 * the DeferredItem handles from DragonsBloodModItems and call get() on them, which needs the items
 * to be registered by the time the lists are built.
 */
package net.pelvavel.dragonsblood.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DragonsBloodModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dragons_blood");
	/**
	 * The icon is given as a supplier, so its stack is created when the tab is shown rather than
	 * at class load, and the title is a translation key resolved from the language files.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DRAGONS_BLOOD_TAB = REGISTRY.register("dragons_blood_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.dragons_blood.dragons_blood_tab")).icon(() -> new ItemStack(DragonsBloodModItems.DRAGONS_BLOOD.get())).displayItems((parameters, tabData) -> {
				// Items appear in this tab in the order they are accepted here.
				tabData.accept(DragonsBloodModItems.SYRINGE.get());
				tabData.accept(DragonsBloodModItems.DRAGONS_BLOOD.get());
				tabData.accept(DragonsBloodModItems.FILLED_SYRINGE.get());
				tabData.accept(DragonsBloodModItems.CREEPER_SYRINGE.get());
				tabData.accept(DragonsBloodModItems.ENDERMAN_SYRINGE.get());
				tabData.accept(DragonsBloodModItems.CREEPER_POTION.get());
				tabData.accept(DragonsBloodModItems.COW_SYRINGE.get());
				tabData.accept(DragonsBloodModItems.COW_POTION.get());
				tabData.accept(DragonsBloodModItems.ENDERMAN_POTION.get());
			}).build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab being built, and only the food-and-drinks and
		// ingredients tabs get additions, so every item listed here shows in both its vanilla tab
		// and the mod's own tab.
		if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept(DragonsBloodModItems.DRAGONS_BLOOD.get());
			tabData.accept(DragonsBloodModItems.CREEPER_POTION.get());
			tabData.accept(DragonsBloodModItems.COW_POTION.get());
			tabData.accept(DragonsBloodModItems.ENDERMAN_POTION.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(DragonsBloodModItems.SYRINGE.get());
			tabData.accept(DragonsBloodModItems.FILLED_SYRINGE.get());
			tabData.accept(DragonsBloodModItems.CREEPER_SYRINGE.get());
			tabData.accept(DragonsBloodModItems.ENDERMAN_SYRINGE.get());
			tabData.accept(DragonsBloodModItems.COW_SYRINGE.get());
		}
	}
}
