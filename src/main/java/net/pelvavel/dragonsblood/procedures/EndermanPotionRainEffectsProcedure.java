/*
 * Damages an entity that is in rain under open sky, or that stands on a water block, and then
 * moves it to a random nearby spot where it can stand. execute picks the target at once and stores
 * it in the entity's player variables (safeTeleportX, safeTeleportY, safeTeleportZ), syncing after
 * each write. A task queued through DragonsBloodMod.queueServerWork with a delay of 20 later reads
 * those variables back, deals the damage, plays enderman hurt and teleport sounds at the original
 * position, and searches the target column for a standing spot. The search first climbs up to 200
 * blocks from the starting height, then, if that fails, restarts there and descends up to 200
 * blocks; the entity is teleported only when the final spot passes the check. The two branches run
 * the same steps, and the rain test is checked before the water test.
 */
package net.pelvavel.dragonsblood.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.pelvavel.dragonsblood.DragonsBloodMod;
import net.pelvavel.dragonsblood.network.DragonsBloodModVariables;

/**
 * Holds only the static entry point and no state of its own; everything passed from the trigger to
 * the delayed task lives in the entity's attached data.
 */
public class EndermanPotionRainEffectsProcedure {
	/**
	 * x, y and z are the position tested. The delayed task captures them, plays its sounds there
	 * and uses y as the restart height for the downward search. Nothing happens when neither
	 * condition holds.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no variables to store the target in, so the call does nothing.
		if (entity == null)
			return;
		// canSeeSkyFromBelowWater is tested at the block containing the position, with the
		// coordinates floored, so a roof anywhere above stops this branch. When it is not raining
		// or the sky is hidden, control falls to the water check instead.
		if (world.getLevelData().isRaining() && world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z))) {
			{
				// Mth.nextInt is inclusive at both ends, so the offset is one of 65 whole numbers
				// from -32 to 32. x keeps its fraction: for example, x = 10.5 with an offset of -7
				// gives 3.5.
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				_vars.safeTeleportX = x + Mth.nextInt(RandomSource.create(), -32, 32);
				_vars.syncPlayerVariables(entity);
			}
			{
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				// Z gets its own draw from a fresh RandomSource, so the two offsets are
				// independent and the target can be up to 32 blocks away on each axis.
				_vars.safeTeleportZ = z + Mth.nextInt(RandomSource.create(), -32, 32);
				_vars.syncPlayerVariables(entity);
			}
			{
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				// The search starts at the entity's own height. Each write is synced separately,
				// so three syncs happen before the task is queued.
				_vars.safeTeleportY = y;
				_vars.syncPlayerVariables(entity);
			}
			// The task reads the target back from the entity's variables when it runs, not from
			// locals, so any later call to execute before then replaces the target it uses.
			DragonsBloodMod.queueServerWork(20, () -> {
				// Damage comes first and does not depend on finding a spot, so the entity is hurt
				// even when it ends up not moving.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.HOT_FLOOR)), 1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// With a null player, the server sends the sound to all nearby players. It
						// plays at the starting position, not at the target.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.hurt")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.hurt")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// A spot fits when the feet and head blocks are both Blocks.AIR and the block
				// below is not. Each pass raises Y by one only while the spot does not fit; once
				// it fits, later passes change nothing. After 200 passes, Y is therefore the first
				// fitting height at or above y within 200 blocks. Example: starting at y = 64
				// inside terrain whose top solid block is at 70, Y ends at 71 after seven raises.
				for (int index0 = 0; index0 < 200; index0++) {
					// Only plain air passes: water, cave air or any other block at the feet or
					// head counts as blocked.
					if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
							.getBlock() != Blocks.AIR
							|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
									.getBlock() != Blocks.AIR
							|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
									.getBlock() == Blocks.AIR) {
						{
							DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
							_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				// A spot that still does not fit means 200 raises found nothing, for example over
				// a pit where the block below stays air all the way up. The search then restarts
				// at y and goes down.
				if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
						.getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() == Blocks.AIR) {
					{
						DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
						_vars.safeTeleportY = y;
						_vars.syncPlayerVariables(entity);
					}
					// This uses the same test but lowers Y by one per failing pass. Starting at y
					// = 64 over a pit whose floor block is at 40, Y settles at 41 after 23 lowers.
					for (int index1 = 0; index1 < 200; index1++) {
						if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() != Blocks.AIR
								|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
										.getBlock() != Blocks.AIR
								|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
										.getBlock() == Blocks.AIR) {
							{
								DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
								_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				// If neither search fits, the entity stays where it is.
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				// BlockPos.containing floors the stored doubles, so the check uses the block the
				// feet would occupy, while the teleport keeps the exact fractional X and Z.
				BlockPos _pos = BlockPos.containing(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
				// The fit test runs once more because either search can end without finding a
				// spot. The variables are read only once here, since nothing writes them in
				// between.
				if (world.getBlockState(_pos).getBlock() != Blocks.AIR || world.getBlockState(_pos.above()).getBlock() != Blocks.AIR || world.getBlockState(_pos.below()).getBlock() == Blocks.AIR)
					return;
				// For a ServerPlayer, the connection call also sends the new position to the
				// player's client, keeping the current yaw and pitch.
				entity.teleportTo(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ, entity.getYRot(), entity.getXRot());
			});
		} else if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.WATER) {
			// Blocks.WATER matches only the water block itself, so a waterlogged block below does
			// not count.
			{
				// Reached only when the rain test fails, so an entity standing on water in open
				// rain takes the rain branch. From here the steps match that branch.
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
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
				_vars.safeTeleportY = y;
				_vars.syncPlayerVariables(entity);
			}
			// Same delayed work as the rain branch: damage, sounds and the two-way search. A
			// change made to one task does not carry over to the other.
			DragonsBloodMod.queueServerWork(20, () -> {
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.HOT_FLOOR)), 1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.hurt")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.hurt")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Upward search from the entity's height, using the same fit rule of air at the
				// feet and head over a non-air block.
				for (int index2 = 0; index2 < 200; index2++) {
					if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
							.getBlock() != Blocks.AIR
							|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
									.getBlock() != Blocks.AIR
							|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
									.getBlock() == Blocks.AIR) {
						{
							DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
							_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				// When going up reached no fitting height, the target height resets to the
				// original y for the downward search.
				if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
						.getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() != Blocks.AIR
						|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() == Blocks.AIR) {
					{
						DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
						_vars.safeTeleportY = y;
						_vars.syncPlayerVariables(entity);
					}
					// Lowers Y by one for each failing pass, up to 200 blocks below y; once a
					// fitting height is reached, it stays.
					for (int index3 = 0; index3 < 200; index3++) {
						if (world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
								.getBlock() != Blocks.AIR
								|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY + 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
										.getBlock() != Blocks.AIR
								|| world.getBlockState(BlockPos.containing(entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportX, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1, entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportZ))
										.getBlock() == Blocks.AIR) {
							{
								DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
								_vars.safeTeleportY = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES).safeTeleportY - 1;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				DragonsBloodModVariables.PlayerVariables _vars = entity.getData(DragonsBloodModVariables.PLAYER_VARIABLES);
				BlockPos _pos = BlockPos.containing(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
				// The entity teleports only when the final spot fits; otherwise the task ends
				// after the damage and sounds.
				if (world.getBlockState(_pos).getBlock() != Blocks.AIR || world.getBlockState(_pos.above()).getBlock() != Blocks.AIR || world.getBlockState(_pos.below()).getBlock() == Blocks.AIR)
					return;
				entity.teleportTo(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ);
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(_vars.safeTeleportX, _vars.safeTeleportY, _vars.safeTeleportZ, entity.getYRot(), entity.getXRot());
			});
		}
	}
}
