/*
 * Draws blood from a struck entity. It deals 1 sting damage, takes one empty syringe from a
 * non-creative player, and gives the player a syringe that matches the target's type. A generic
 * mob gives a filled syringe and leaves a "Blood" label on the source entity, which
 * NameSyringeProcedure later uses to name the item. The game mode comes from a helper that works
 * on both server and client.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.pelvavel.dragonsblood.init.DragonsBloodModItems;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SyringeFillProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Damage is applied before any type check, so every non-null target is stung whatever it
		// is.
		entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.STING)), 1);
		// Creative players keep their empty syringe
		if (getEntityGameType(sourceentity) != GameType.CREATIVE && sourceentity instanceof Player _player) {
			// Removes at most one SYRINGE and checks the crafting grid too. A null game mode from
			// the helper counts as non-creative.
			_player.getInventory().clearOrCountMatchingItems(p -> DragonsBloodModItems.SYRINGE.get() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		}
		// Creeper, EnderMan and Cow all extend Mob, so they must be tested before the Mob branch
		// or they would get the generic filled syringe. A non-Mob target gives no item.
		if (entity instanceof Creeper) {
			if (sourceentity instanceof Player _player) {
				// giveItemToPlayer adds the stack to the inventory and drops it near the player if
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(DragonsBloodModItems.CREEPER_SYRINGE.get()));
			}
		} else if (entity instanceof EnderMan) {
			if (sourceentity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(DragonsBloodModItems.ENDERMAN_SYRINGE.get()));
			}
		} else if (entity instanceof Cow) {
			if (sourceentity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(DragonsBloodModItems.COW_SYRINGE.get()));
			}
		} else if (entity instanceof Mob) {
			if (sourceentity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(DragonsBloodModItems.FILLED_SYRINGE.get()));
			}
			// The label is stored on the player, not the item, so only the latest generic mob
			// drawn from is remembered, e.g. "Zombie Syringe".
			sourceentity.getPersistentData().putString("Blood", entity.getDisplayName().getString() + " Syringe");
		}
	}

	/**
	 * Returns the server-side game mode directly. On the client it looks up the player's
	 * player-list entry by profile id. It returns null for non-players or when no entry exists.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo _playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (_playerInfo != null)
				return _playerInfo.getGameMode();
		}
		return null;
	}
}
