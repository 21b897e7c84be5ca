/*
 * On use, passes the world, the player and the held stack to DragonsBloodEffectProcedure and
 * reports success.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.pelvavel.dragonsblood.procedures.DragonsBloodEffectProcedure;

/**
 * Has a durability of 1, so the single use in DragonsBloodEffectProcedure breaks it.
 */
public class DragonsBloodItem extends Item {

    public DragonsBloodItem(Properties properties) {
        // durability(1) also limits the stack to one item, because damageable items do not stack.
        super(properties.durability(1));
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        // This method neither shrinks nor damages the stack itself; everything that happens to the
        // stack is left to the procedure.
        DragonsBloodEffectProcedure.execute(world, entity, entity.getItemInHand(hand));
        return InteractionResult.SUCCESS;
    }
}
