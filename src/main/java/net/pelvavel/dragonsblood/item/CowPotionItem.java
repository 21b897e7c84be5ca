/*
 * Each use gives the user the cow effect for 3600 ticks, takes one item from the used stack and
 * reports success.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.pelvavel.dragonsblood.init.DragonsBloodModMobEffects;

public class CowPotionItem extends Item {

    public CowPotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        // 3600 ticks is three minutes at 20 ticks a second. Unlike the creeper and enderman
        // effects, this effect's expiry triggers nothing in DragonsBloodModMobEffects.
        entity.addEffect(new MobEffectInstance(DragonsBloodModMobEffects.COW_POTION_EFFECT, 3600));
        entity.getItemInHand(hand).shrink(1);
        return InteractionResult.SUCCESS;
    }
}
