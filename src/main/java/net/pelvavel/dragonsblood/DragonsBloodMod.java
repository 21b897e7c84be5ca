/*
 * Registers the mod's deferred registers on the mod bus when the mod is constructed, and keeps a
 * server tick counter with a queue of delayed actions. Each server post-tick raises the counter,
 * takes every due action out of the queue, then runs them.
 */
package net.pelvavel.dragonsblood;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelvavel.dragonsblood.init.DragonsBloodModItems;
import net.pelvavel.dragonsblood.init.DragonsBloodModMobEffects;
import net.pelvavel.dragonsblood.init.DragonsBloodModTabs;
import net.pelvavel.dragonsblood.network.DragonsBloodModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
@Mod("dragons_blood")
public class DragonsBloodMod {
	// Each action waits for the server tick that its key names.
	private static final List<Map.Entry<Long, Runnable>> workQueue = new ArrayList<>();
	private static long serverTicks;

	public DragonsBloodMod(IEventBus modEventBus) {
		DragonsBloodModItems.REGISTRY.register(modEventBus);
		DragonsBloodModTabs.REGISTRY.register(modEventBus);
		DragonsBloodModMobEffects.REGISTRY.register(modEventBus);
		DragonsBloodModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	public static void queueServerWork(int ticks, Runnable action) {
		// Example: with serverTicks at 100, a delay of 30 makes the action due at 130, so it runs
		// in the post-tick that raises the counter to 130. A delay of 0 or less runs in the next
		// post-tick.
		workQueue.add(Map.entry(serverTicks + ticks, action));
	}

	@SubscribeEvent
	public static void runQueuedWork(ServerTickEvent.Post event) {
		serverTicks++;
		List<Map.Entry<Long, Runnable>> due = workQueue.stream().filter(work -> work.getKey() <= serverTicks).toList();
		// Due entries leave the queue before any of them run. An action that queues more work
		// therefore only adds to the list, and that work waits at least until the next tick.
		workQueue.removeAll(due);
		due.forEach(work -> work.getValue().run());
	}
}
