/*
 * A harmful effect that runs EndermanPotionRainEffectsProcedure for the affected entity, at its
 * current position, on every tick the effect is active.
 */
package net.pelvavel.dragonsblood.potion;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.pelvavel.dragonsblood.procedures.EndermanPotionRainEffectsProcedure;

public class EndermanPotionEffectMobEffect extends MobEffect {
    public EndermanPotionEffectMobEffect() {
        // The second argument is the effect's colour as a packed signed int.
        super(MobEffectCategory.HARMFUL, -10092391);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true whatever the duration or amplifier makes applyEffectTick run on every
        // tick.
        return true;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        EndermanPotionRainEffectsProcedure.execute(level, entity.getX(), entity.getY(), entity.getZ(), entity);
        // The base method returns true, which keeps the effect; a false result would remove it.
        return super.applyEffectTick(level, entity, amplifier);
    }
}
