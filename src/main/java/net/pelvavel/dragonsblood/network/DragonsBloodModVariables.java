/*
 * Defines a per-player data attachment holding three teleport coordinates and a flag, plus a
 * server-to-client payload that carries a copy of it. Server code changes the fields of the
 * attached object and then calls syncPlayerVariables. That call sends the whole object only when
 * the entity is a ServerPlayer. The client decodes a new object and, through enqueueWork, replaces
 * its own player's attachment with it.
 */
package net.pelvavel.dragonsblood.network;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DragonsBloodModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "dragons_blood");
	/**
	 * No serializer is set, so NeoForge keeps this data in memory only and does not write it to
	 * disk with the player.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(PlayerVariables::new).build());

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// Both sides must use version "1". This payload may only travel from server to client.
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	public static class PlayerVariables {
		public double safeTeleportX;
		public double safeTeleportY;
		public double safeTeleportZ;
		public boolean DragonsBlood;

		public void syncPlayerVariables(Entity entity) {
			// For any entity that is not a ServerPlayer, including a player on the client, the
			// call sends nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dragons_blood", "player_variables_sync"));
		/**
		 * Write and read order must match: three doubles, then one boolean, 25 bytes in all. A new
		 * field has to go into both lambdas at the same position.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
			buffer.writeDouble(message.data.safeTeleportX);
			buffer.writeDouble(message.data.safeTeleportY);
			buffer.writeDouble(message.data.safeTeleportZ);
			buffer.writeBoolean(message.data.DragonsBlood);
		}, buffer -> {
			// Decoding always builds a fresh PlayerVariables, so the received data is a separate
			// instance from the one that was sent.
			PlayerVariables data = new PlayerVariables();
			data.safeTeleportX = buffer.readDouble();
			data.safeTeleportY = buffer.readDouble();
			data.safeTeleportZ = buffer.readDouble();
			data.DragonsBlood = buffer.readBoolean();
			return new PlayerVariablesSyncMessage(data);
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(PlayerVariablesSyncMessage message, IPayloadContext context) {
			// The write is scheduled on the main game thread. It replaces the whole attachment
			// with the decoded object instead of copying fields into it.
			context.enqueueWork(() -> context.player().setData(PLAYER_VARIABLES, message.data));
		}
	}
}
