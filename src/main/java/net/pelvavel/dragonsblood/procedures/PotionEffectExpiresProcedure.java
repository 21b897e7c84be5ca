/*
 * Clears the entity's "abilityCooldown" flag, so the ability key works again at once instead of
 * waiting for the queued reset.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.world.entity.Entity;

public class PotionEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putBoolean("abilityCooldown", false);
	}
}
