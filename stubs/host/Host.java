// Stand-in host: loads the mod as NeoForge would, then ticks a level of its own with one player.
package host;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Host {
	public static final List<KeyMapping> keyMappings = new ArrayList<>();
	public static PotionBrewing potionBrewing;
	public static ServerLevel level;
	public static ServerPlayer player;

	// The mods load once; each start gives a new level and a player standing on its floor.
	public static void start() throws Exception {
		if (potionBrewing == null)
			loadMods();
		level = new ServerLevel();
		player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Player"));
		player.setPos(0.5, 64, 0.5);
		level.addFreshEntity(player);
		Minecraft.getInstance().player = player;
	}

	public static void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		new ArrayList<>(level.getAllEntities()).forEach(Entity::tick);
		// One call posts the client tick, ticks every entity, then posts the server tick, all on
		// one thread. Minecraft runs client and server ticks separately.
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}

	public static void press(String keyName) {
		keyMappings.stream().filter(key -> key.getName().equals(keyName)).findFirst().orElseThrow().click();
	}

	private static void loadMods() throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		for (URL modFile : Collections.list(Host.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			Path root = Path.of(modFile.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					Class<?> modClass = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
					if (modClass.isAnnotationPresent(Mod.class))
						modClass.getConstructor(IEventBus.class).newInstance(modBus);
					EventBusSubscriber subscriber = modClass.getAnnotation(EventBusSubscriber.class);
					if (subscriber != null)
						(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(modClass);
				}
			}
		}
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterKeyMappingsEvent(keyMappings));
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
			modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), tab.getDisplayItems()::add));
		}
		PotionBrewing.Builder brewing = new PotionBrewing.Builder();
		NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
		potionBrewing = brewing.build();
	}

	public static void main(String[] args) throws Exception {
		start();
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			List<ItemStack> items = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id).getDisplayItems();
			if (!items.isEmpty())
				System.out.println(id + ": " + items.stream().map(ItemStack::getItem).toList());
		}
		for (int i = 0; i < 20; i++)
			tick();
	}
}
