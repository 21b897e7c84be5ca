/*
 * Harmful-category mob effect with no overridden behaviour; it passes the same colour value as the
 * cow effect.
 */
package net.pelvavel.dragonsblood.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CreeperPotionEffectMobEffect extends MobEffect {
    public CreeperPotionEffectMobEffect() {
        super(MobEffectCategory.HARMFUL, -13369549);
    }
}
