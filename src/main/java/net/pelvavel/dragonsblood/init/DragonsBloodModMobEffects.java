/*
 * Declares the mod's three mob effects in a deferred register, which DragonsBloodMod attaches to
 * the mod bus. It also listens on the game bus for effects that run out. When the creeper or
 * enderman effect expires, PotionEffectExpiresProcedure runs for that entity; the cow effect's
 * expiry is ignored.
 */
package net.pelvavel.dragonsblood.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.pelvavel.dragonsblood.potion.CowPotionEffectMobEffect;
import net.pelvavel.dragonsblood.potion.CreeperPotionEffectMobEffect;
import net.pelvavel.dragonsblood.potion.EndermanPotionEffectMobEffect;
import net.pelvavel.dragonsblood.procedures.PotionEffectExpiresProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class DragonsBloodModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "dragons_blood");
	public static final DeferredHolder<MobEffect, MobEffect> CREEPER_POTION_EFFECT = REGISTRY.register("creeper_potion_effect", CreeperPotionEffectMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> COW_POTION_EFFECT = REGISTRY.register("cow_potion_effect", CowPotionEffectMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> ENDERMAN_POTION_EFFECT = REGISTRY.register("enderman_potion_effect", EndermanPotionEffectMobEffect::new);

	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		// getEffect gives a holder, and value() unwraps it so it can be compared by identity with
		// the registered objects below.
		MobEffect effect = event.getEffectInstance().getEffect().value();
		// Only the Expired event reaches this method, so an effect that is taken off before its
		// time runs out does not run the procedure.
		if (effect == CREEPER_POTION_EFFECT.get() || effect == ENDERMAN_POTION_EFFECT.get())
			PotionEffectExpiresProcedure.execute(event.getEntity());
	}
}
