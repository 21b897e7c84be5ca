// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	/**
	 * Bare markers here, without the codecs that Minecraft's component types carry.
	 */
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>() {
	};
	public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>() {
	};
}
