/*
 * Sets the entity's DragonsBlood player variable to true and syncs it, then wears the given stack
 * by one point of damage on the server and gives players a SYRINGE item.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.pelvavel.dragonsblood.init.DragonsBloodModItems;
import net.pelvavel.dragonsblood.network.DragonsBloodModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DragonsBloodEffectProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        // A null entity returns before any variable, item or inventory change.
        if (entity == null)
            return;
        {
            DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
            _vars.DragonsBlood = true;
            _vars.syncPlayerVariables(entity);
        }
        // Damage is applied only on a server level, so on the client the stack is left unchanged.
        if (world instanceof ServerLevel _level)
            itemstack.hurtAndBreak(1, _level, null, _item -> {
            });
        if (entity instanceof Player _player) {
            ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(DragonsBloodModItems.SYRINGE.get()));
        }
    }
}
