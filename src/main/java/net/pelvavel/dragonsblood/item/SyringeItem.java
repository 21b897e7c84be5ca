/*
 * Right-clicking a living entity with this item passes the player's level, the target and the
 * player to SyringeFillProcedure.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.pelvavel.dragonsblood.procedures.SyringeFillProcedure;

public class SyringeItem extends Item {

    public SyringeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack itemstack, Player player, LivingEntity entity, InteractionHand hand) {
        // The held stack and the hand are not passed on. The procedure finds what it needs through
        // the player.
        SyringeFillProcedure.execute(player.level(), entity, player);
        // SUCCESS is returned whatever the procedure did, so the click counts as handled.
        return InteractionResult.SUCCESS;
    }
}
