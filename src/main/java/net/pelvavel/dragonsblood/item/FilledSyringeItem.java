/*
 * On every inventory tick, after the vanilla tick work, passes the holding entity and this stack
 * to NameSyringeProcedure.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelvavel.dragonsblood.procedures.NameSyringeProcedure;

public class FilledSyringeItem extends Item {

    public FilledSyringeItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.inventoryTick(itemstack, world, entity, slot, selected);
        // This runs on every tick for any slot the stack is in, selected or not, so the procedure
        // sees the same stack many times.
        NameSyringeProcedure.execute(entity, itemstack);
    }
}
