// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;

public class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = Registry.register(REGISTRY, Registries.CREATIVE_MODE_TAB.location(), new Registry<>());

	static {
		// Only three sounds and two empty vanilla tabs exist here, whereas Minecraft registers all
		// of its sounds and tabs.
		for (String sound : new String[] { "entity.creeper.primed", "entity.enderman.hurt", "entity.enderman.teleport" })
			Registry.register(SOUND_EVENT, ResourceLocation.withDefaultNamespace(sound), SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(sound)));
		Registry.register(CREATIVE_MODE_TAB, CreativeModeTabs.FOOD_AND_DRINKS.location(), CreativeModeTab.builder().build());
		Registry.register(CREATIVE_MODE_TAB, CreativeModeTabs.INGREDIENTS.location(), CreativeModeTab.builder().build());
	}
}
