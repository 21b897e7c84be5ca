// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	BlockState getBlockState(BlockPos pos);

	LevelData getLevelData();

	boolean canSeeSkyFromBelowWater(BlockPos pos);

	<T> Holder<T> holderOrThrow(ResourceKey<T> key);
}
