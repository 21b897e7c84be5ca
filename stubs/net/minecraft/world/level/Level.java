// Stand-in for Minecraft's Level: stone below y = 64 and air above, but for the blocks set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final LevelData levelData = new LevelData();

	// The host has no client level.
	public boolean isClientSide() {
		return false;
	}

	public LevelData getLevelData() {
		return levelData;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, (pos.y() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean canSeeSkyFromBelowWater(BlockPos pos) {
		for (int y = pos.y() + 1; y < 320; y++) {
			BlockState above = getBlockState(new BlockPos(pos.x(), y, pos.z()));
			if (above.getBlock() != Blocks.AIR && above.getBlock() != Blocks.WATER)
				return false;
		}
		return true;
	}

	/**
	 * Each holder here throws on value(); Minecraft resolves the key from its registries and
	 * throws only for an unknown key.
	 */
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		return () -> {
			throw new IllegalStateException("Unbound value: " + key.location());
		};
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getAllEntities() {
		return entities;
	}

	/**
	 * Both sound methods only record into playedSounds.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new PlayedSound(sound, pos));
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playedSounds.add(new PlayedSound(sound, BlockPos.containing(x, y, z)));
	}

	/**
	 * Only clears a sphere to air, ignoring block resistance and entities, unlike Minecraft's
	 * explosion.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		int reach = (int) Math.ceil(radius);
		BlockPos centre = BlockPos.containing(x, y, z);
		for (int dx = -reach; dx <= reach; dx++)
			for (int dy = -reach; dy <= reach; dy++)
				for (int dz = -reach; dz <= reach; dz++)
					if (dx * dx + dy * dy + dz * dz <= radius * radius)
						setBlock(new BlockPos(centre.x() + dx, centre.y() + dy, centre.z() + dz), Blocks.AIR.defaultBlockState(), 3);
	}

	public record PlayedSound(SoundEvent sound, BlockPos pos) {
	}

	public enum ExplosionInteraction {
		MOB
	}
}
