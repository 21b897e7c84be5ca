/*
 * Names a syringe stack only the first time this runs for it. The name comes from the entity's
 * "Blood" string, which SyringeFillProcedure sets to a mob's display name plus " Syringe". The
 * stack is then marked with "everSyringed", so later calls leave the name alone.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class NameSyringeProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("everSyringed"))) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(entity.getPersistentData().getString("Blood")));
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("everSyringed", true));
		}
	}
}
