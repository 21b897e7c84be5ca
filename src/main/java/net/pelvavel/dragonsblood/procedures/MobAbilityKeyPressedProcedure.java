/*
 * Handles the mob-ability key for an entity. It chooses an action from which of two mod effects
 * the entity carries, and every use is gated by the "abilityCooldown" flag in its persistent data.
 * With the creeper effect it plays the primed sound, queues an explosion and sets the flag. With
 * the enderman effect it sets the flag, picks a random nearby column, searches it up and then down
 * for a spot to stand, and teleports there if it finds one. Both branches queue work that later
 * clears the flag and tells a player the ability is ready.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.pelvavel.dragonsblood.DragonsBloodMod;
import net.pelvavel.dragonsblood.init.DragonsBloodModMobEffects;
import net.pelvavel.dragonsblood.network.DragonsBloodModVariables;

public class MobAbilityKeyPressedProcedure {
	/**
	 * Only the enderman branch uses x, y and z, as the origin of the teleport search and its
	 * sound; the creeper branch reads the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if(entity == null)
			return;
		// The creeper check comes first, so an entity with both effects only ever gets the
		// explosion. If the cooldown flag is set, both ability branches are skipped and control
		// falls through to the cooldown message.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(DragonsBloodModMobEffects.CREEPER_POTION_EFFECT) && !entity.getPersistentData().getBoolean("abilityCooldown")) {
			{
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound goes to nearby players with no one excluded; on
						// the client it is only played locally, so the key press is heard either
						// way.
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.creeper.primed")), SoundSource.HOSTILE, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.creeper.primed")), SoundSource.HOSTILE, 1, 1, false);
					}
				}
			}
			// The lambda reads the entity's coordinates when it runs, so the blast lands where the
			// entity is at that moment, not where the key was pressed. It uses power 3 with MOB
			// interaction and fires only on the server.
			DragonsBloodMod.queueServerWork(30, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.explode(null, entity.getX(), entity.getY(), entity.getZ(), 3, Level.ExplosionInteraction.MOB);
					}
				}
			});
			// The flag is set before the delayed reset is queued, so a second press before the
			// reset runs reaches the cooldown branch.
			entity.getPersistentData().putBoolean("abilityCooldown", true);
			DragonsBloodMod.queueServerWork(1200, () -> {
				entity.getPersistentData().putBoolean("abilityCooldown", false);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Ability Ready"), false);
			});
		} else if (entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(DragonsBloodModMobEffects.ENDERMAN_POTION_EFFECT) && !entity.getPersistentData().getBoolean("abilityCooldown")) {
			{
				// The flag is set before the search, so the cooldown applies even when no spot is
				// found and the entity does not move.
				entity.getPersistentData().putBoolean("abilityCooldown", true);
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				// Mth.nextInt includes both bounds, so with x = 100 the target X can be anywhere
				// from 68 to 132. Z below is picked the same way with its own random source.
				_vars.safeTeleportX = x + Mth.nextInt(RandomSource.create(), -32, 32);
				_vars.syncPlayerVariables(entity);
			}
			{
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				_vars.safeTeleportZ = z + Mth.nextInt(RandomSource.create(), -32, 32);
				_vars.syncPlayerVariables(entity);
			}
			{
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				// The vertical search starts at the origin height, not the entity's current Y.
				_vars.safeTeleportY = y;
				_vars.syncPlayerVariables(entity);
			}
			{
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Climbs one block per pass, at most 200 times, while the spot is unusable: the feet
			// or head block is not air, or the block beneath is air. Example: with origin y = 64,
			// stone up to 70 and air at 71 and 72, the climb stops at 71.
			for (int index0 = 0; index0 < 200 && (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
					|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
					|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() == Blocks.AIR); index0++) {
				{
					DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
					_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1;
					_vars.syncPlayerVariables(entity);
				}
			}
			// The spot is still unusable after the climb, for example because the column is open
			// air for 200 blocks up. The search restarts at the origin height and goes downward
			// instead.
			if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
					|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
					|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() == Blocks.AIR) {
				{
					DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
					_vars.safeTeleportY = y;
					_vars.syncPlayerVariables(entity);
				}
				// Uses the same test as the climb, stepping down one block per pass for at most
				// 200 passes.
				for (int index1 = 0; index1 < 200 && (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ)).getBlock() == Blocks.AIR); index1++) {
					{
						DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
						_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
			// If neither search succeeds, the entity stays where it is.
			DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
			BlockPos _pos = BlockPos.containing(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
			// Rechecks the final spot against the same three conditions before any move.
			if (world.getBlockState(_pos).getBlock() == Blocks.AIR && world.getBlockState(_pos.above()).getBlock() == Blocks.AIR && world.getBlockState(_pos.below()).getBlock() != Blocks.AIR) {
				entity.teleportTo(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
				// teleportTo moves the entity. For a server player, the connection teleport also
				// sends the new position to the client and keeps its current yaw and pitch.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ, entity.getYRot(), entity.getXRot());
			}
			// Same reset as the creeper branch: it clears the flag and, for a server-side player,
			// posts the ready message to chat.
			DragonsBloodMod.queueServerWork(1200, () -> {
				entity.getPersistentData().putBoolean("abilityCooldown", false);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Ability Ready"), false);
			});
		} else if (entity.getPersistentData().getBoolean("abilityCooldown") && entity instanceof Player _player && !_player.level().isClientSide()) {
			// Runs only when the flag is set and neither ability ran. An entity with neither
			// effect and no cooldown gets no response.
			_player.displayClientMessage(Component.literal("Ability Cooldown Active"), false);
		}
	}
}
