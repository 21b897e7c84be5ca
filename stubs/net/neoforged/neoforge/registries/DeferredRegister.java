// Stand-in for NeoForge's DeferredRegister: creates its entries when registered to a bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<R> {
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final String namespace;
	private final Map<ResourceLocation, Supplier<? extends R>> entries = new LinkedHashMap<>();
	private boolean registered;

	protected DeferredRegister(ResourceKey<? extends Registry<R>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <R> DeferredRegister<R> create(ResourceKey<? extends Registry<R>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	public <I extends R> DeferredHolder<R, I> register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<R, I> holder = createHolder();
		// A repeated name replaces the earlier entry here; NeoForge throws.
		entries.put(ResourceLocation.fromNamespaceAndPath(namespace, name), () -> holder.value = supplier.get());
		return holder;
	}

	protected <I extends R> DeferredHolder<R, I> createHolder() {
		return new DeferredHolder<>();
	}

	/**
	 * Unlike NeoForge, which waits for the registry event, this ignores the bus and builds every
	 * entry at once; values whose registry is not built in are kept unregistered.
	 */
	public void register(IEventBus bus) {
		if (registered)
			throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
		registered = true;
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registryKey.location());
		entries.forEach((id, entry) -> {
			R value = entry.get();
			if (registry != null)
				Registry.register(registry, id, value);
		});
	}

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) {
			super(Registries.ITEM, namespace);
		}

		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func, Item.Properties props) {
			ResourceKey<Item> id = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(super.namespace, name));
			return (DeferredItem<I>) register(name, () -> func.apply(props.setId(id)));
		}

		@Override
		protected <I extends Item> DeferredHolder<Item, I> createHolder() {
			return new DeferredItem<>();
		}
	}
}
