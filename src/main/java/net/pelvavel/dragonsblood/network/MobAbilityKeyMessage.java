/*
 * An empty client-to-server payload that signals one press of the ability key. Its codec writes no
 * bytes. On the server, the handler runs MobAbilityKeyPressedProcedure on the main thread with the
 * sender's level, current position and the sender itself. The payload is registered on the mod bus
 * under version "1".
 */
package net.pelvavel.dragonsblood.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.pelvavel.dragonsblood.procedures.MobAbilityKeyPressedProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MobAbilityKeyMessage() implements CustomPacketPayload {
	public static final Type<MobAbilityKeyMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dragons_blood", "mob_ability_key"));
	/**
	 * StreamCodec.unit writes nothing and decodes to this one shared instance. Encoding a value
	 * unequal to it would throw, but every instance of this empty record is equal.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MobAbilityKeyMessage> STREAM_CODEC = StreamCodec.unit(new MobAbilityKeyMessage());

	@Override
	public Type<MobAbilityKeyMessage> type() {
		return TYPE;
	}

	public static void handleData(MobAbilityKeyMessage message, IPayloadContext context) {
		context.enqueueWork(() -> {
			Player player = context.player();
			// The position is read when the queued work runs, not when the packet arrived.
			MobAbilityKeyPressedProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
		});
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// playToServer registers handleData only for the server side; a client cannot receive this
		// payload.
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, MobAbilityKeyMessage::handleData);
	}
}
