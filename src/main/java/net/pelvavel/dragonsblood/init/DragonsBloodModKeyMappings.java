/*
 * On the client, registers one ability key mapping through the mod bus. Each client post-tick
 * turns every stored click of that key into one MobAbilityKeyMessage sent to the server.
 */
package net.pelvavel.dragonsblood.init;

import net.minecraft.client.KeyMapping;
import net.pelvavel.dragonsblood.network.MobAbilityKeyMessage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DragonsBloodModKeyMappings {
	/**
	 * Bound to R (GLFW key code 82) until the player changes it.
	 */
	public static final KeyMapping MOB_ABILITY = new KeyMapping("key.dragons_blood.mob_ability", 82, "key.categories.dragons_blood");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(MOB_ABILITY);
	}

	/**
	 * This nested class has no bus = MOD, so it goes on the game bus, where ClientTickEvent is
	 * posted.
	 */
	@EventBusSubscriber(value = Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// A loop rather than an if, so several presses within one tick each send their own
			// message; consumeClick takes one stored click per call.
			while (MOB_ABILITY.consumeClick())
				PacketDistributor.sendToServer(new MobAbilityKeyMessage());
		}
	}
}
