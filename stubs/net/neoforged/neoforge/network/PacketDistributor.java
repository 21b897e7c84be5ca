// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/**
	 * Runs the handler at once, here, with the client player as sender.
	 */
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.RECEIVERS.get(payload.type()).accept(payload, Minecraft.getInstance().player);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		PayloadRegistrar.RECEIVERS.get(payload.type()).accept(payload, player);
	}
}
