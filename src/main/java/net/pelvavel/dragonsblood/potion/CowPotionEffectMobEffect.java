/*
 * Neutral-category mob effect with no overridden behaviour; the constructor passes only its
 * category and colour.
 */
package net.pelvavel.dragonsblood.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CowPotionEffectMobEffect extends MobEffect {
    public CowPotionEffectMobEffect() {
        super(MobEffectCategory.NEUTRAL, -13369549);
    }
}
