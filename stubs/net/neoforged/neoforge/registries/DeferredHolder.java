// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	T value;

	public T get() {
		// Skips NeoForge's lazy registry bind.
		return Objects.requireNonNull(value, "Trying to access unbound value");
	}

	public R value() {
		return get();
	}
}
