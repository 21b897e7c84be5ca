// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final BlockState defaultBlockState = new BlockState(this);
	/**
	 * Fresh item per block, unlike Minecraft's lookup.
	 */
	private final Item item = new Item(new Item.Properties());

	public BlockState defaultBlockState() {
		return defaultBlockState;
	}

	public Item asItem() {
		return item;
	}
}
