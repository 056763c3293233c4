package net.fenvibex.lightbringer_infection.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.fenvibex.lightbringer_infection.LightbringerInfectionMod;

/**
 * Holds the mod's shared game state and keeps clients in step with it. WorldVariables is per-level
 * saved data with three doubles and 25 flags; a ServerLevel keeps it in its data storage, and any
 * other accessor gets one shared client copy that SavedDataSyncMessage replaces. PlayerVariables
 * is a capability attached to each non-fake player, holding one reputation value that
 * PlayerVariablesSyncMessage copies to the client. After changing a value, syncData or
 * syncPlayerVariables must be called to send it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightbringerInfectionModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both message types take ids from addNetworkMessage in this order, so reordering these
		// lines changes which id each type uses.
		LightbringerInfectionMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		LightbringerInfectionMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers PlayerVariables as a capability type so PLAYER_VARIABLES_CAPABILITY gets
		// filled in.
		event.register(PlayerVariables.class);
	}

	/**
	 * Fields are public and written directly by callers; read and m_7176_ use each field's name as
	 * its tag key.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "lightbringer_infection_worldvars";
		public double Lightbringer_points = 0;
		public double Lightbringer_souls = 0;
		public double Lightbringer_reputation_ALL_PLAYERS = 0;
		public boolean Transcendence = false;
		public boolean Transcendence_2 = false;
		public boolean Transcendence_3 = false;
		public boolean Transcendence_4 = false;
		public boolean Transcendence_5 = false;
		public boolean Compacted_Growth = false;
		public boolean Thick_Growth = false;
		public boolean Thick_Growth_2 = false;
		public boolean ExplosiveDeterance = false;
		public boolean GreaterGlow = false;
		public boolean Cognition = false;
		public boolean Cognition_Communication = false;
		public boolean Polyps = false;
		public boolean Kinematics = false;
		public boolean FastGrowth = false;
		public boolean FastGrowth2 = false;
		public boolean Relentless_purification = false;
		public boolean Relentless_purification_2 = false;
		public boolean Digestive_Enzymes = false;
		public boolean Digestive_Enzymes_2 = false;
		public boolean Spontaneous_Pulse = false;
		public boolean Alteration = false;
		public boolean Cannibalism = false;
		public boolean Superstructures = false;
		public boolean Seeded = false;

		/**
		 * Used by the data storage and the client handler: it builds a fresh object and overwrites
		 * its defaults from the tag.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		/**
		 * A field added here must be written under the same key in m_7176_, or it will not
		 * round-trip.
		 */
		public void read(CompoundTag nbt) {
			Lightbringer_points = nbt.m_128459_("Lightbringer_points");
			Lightbringer_souls = nbt.m_128459_("Lightbringer_souls");
			Lightbringer_reputation_ALL_PLAYERS = nbt.m_128459_("Lightbringer_reputation_ALL_PLAYERS");
			Transcendence = nbt.m_128471_("Transcendence");
			Transcendence_2 = nbt.m_128471_("Transcendence_2");
			Transcendence_3 = nbt.m_128471_("Transcendence_3");
			Transcendence_4 = nbt.m_128471_("Transcendence_4");
			Transcendence_5 = nbt.m_128471_("Transcendence_5");
			Compacted_Growth = nbt.m_128471_("Compacted_Growth");
			Thick_Growth = nbt.m_128471_("Thick_Growth");
			Thick_Growth_2 = nbt.m_128471_("Thick_Growth_2");
			ExplosiveDeterance = nbt.m_128471_("ExplosiveDeterance");
			GreaterGlow = nbt.m_128471_("GreaterGlow");
			Cognition = nbt.m_128471_("Cognition");
			Cognition_Communication = nbt.m_128471_("Cognition_Communication");
			Polyps = nbt.m_128471_("Polyps");
			Kinematics = nbt.m_128471_("Kinematics");
			FastGrowth = nbt.m_128471_("FastGrowth");
			FastGrowth2 = nbt.m_128471_("FastGrowth2");
			Relentless_purification = nbt.m_128471_("Relentless_purification");
			Relentless_purification_2 = nbt.m_128471_("Relentless_purification_2");
			Digestive_Enzymes = nbt.m_128471_("Digestive_Enzymes");
			Digestive_Enzymes_2 = nbt.m_128471_("Digestive_Enzymes_2");
			Spontaneous_Pulse = nbt.m_128471_("Spontaneous_Pulse");
			Alteration = nbt.m_128471_("Alteration");
			Cannibalism = nbt.m_128471_("Cannibalism");
			Superstructures = nbt.m_128471_("Superstructures");
			Seeded = nbt.m_128471_("Seeded");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("Lightbringer_points", Lightbringer_points);
			nbt.m_128347_("Lightbringer_souls", Lightbringer_souls);
			nbt.m_128347_("Lightbringer_reputation_ALL_PLAYERS", Lightbringer_reputation_ALL_PLAYERS);
			nbt.m_128379_("Transcendence", Transcendence);
			nbt.m_128379_("Transcendence_2", Transcendence_2);
			nbt.m_128379_("Transcendence_3", Transcendence_3);
			nbt.m_128379_("Transcendence_4", Transcendence_4);
			nbt.m_128379_("Transcendence_5", Transcendence_5);
			nbt.m_128379_("Compacted_Growth", Compacted_Growth);
			nbt.m_128379_("Thick_Growth", Thick_Growth);
			nbt.m_128379_("Thick_Growth_2", Thick_Growth_2);
			nbt.m_128379_("ExplosiveDeterance", ExplosiveDeterance);
			nbt.m_128379_("GreaterGlow", GreaterGlow);
			nbt.m_128379_("Cognition", Cognition);
			nbt.m_128379_("Cognition_Communication", Cognition_Communication);
			nbt.m_128379_("Polyps", Polyps);
			nbt.m_128379_("Kinematics", Kinematics);
			nbt.m_128379_("FastGrowth", FastGrowth);
			nbt.m_128379_("FastGrowth2", FastGrowth2);
			nbt.m_128379_("Relentless_purification", Relentless_purification);
			nbt.m_128379_("Relentless_purification_2", Relentless_purification_2);
			nbt.m_128379_("Digestive_Enzymes", Digestive_Enzymes);
			nbt.m_128379_("Digestive_Enzymes_2", Digestive_Enzymes_2);
			nbt.m_128379_("Spontaneous_Pulse", Spontaneous_Pulse);
			nbt.m_128379_("Alteration", Alteration);
			nbt.m_128379_("Cannibalism", Cannibalism);
			nbt.m_128379_("Superstructures", Superstructures);
			nbt.m_128379_("Seeded", Seeded);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// m_77762_ is called for any accessor; the packet goes out only from a Level where
			// m_5776_() is false, to every player in that level's dimension.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				LightbringerInfectionMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(this));
		}

		/**
		 * Shared by every non-server accessor; the sync handler swaps in a new object rather than
		 * updating this one, so a held reference goes stale.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * A ServerLevel gets the object stored under DATA_NAME, loaded by load or created by the
		 * no-arg constructor; any other accessor gets clientSide, whose edits last only until the
		 * next sync replaces it.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(WorldVariables data) {
			// The snapshot is taken here, so changes made to data after this message is built are
			// not sent.
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		/**
		 * Forge calls this on the network thread, so the swap of clientSide is queued for the main
		 * thread; the packet is marked handled at once.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> WorldVariables.clientSide = WorldVariables.load(message.data));
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Listens on the default Forge bus and also acts as the capability provider, one instance per
	 * attached player.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players are skipped, so they never carry a PlayerVariables from this provider.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("lightbringer_infection", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one PlayerVariables, and instance always hands out that same object,
		 * so edits through the capability change what serializeNBT writes.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double Lightbringer_reputation = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer is sent to, and only that player receives the message; for other
			// entities nothing happens.
			if (entity instanceof ServerPlayer serverPlayer)
				LightbringerInfectionMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("Lightbringer_reputation", Lightbringer_reputation);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The tag must be a CompoundTag such as writeNBT returns; any other Tag type makes
			// this cast throw.
			CompoundTag nbt = (CompoundTag) tag;
			Lightbringer_reputation = nbt.m_128459_("Lightbringer_reputation");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Holds the given object itself, so its value is read when buffer encodes it.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// The value is copied only when that player field is non-null; if the capability
				// is missing, orElse supplies a throwaway object and the value is dropped.
				if (Minecraft.m_91087_().f_91074_ != null) {
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.Lightbringer_reputation = message.data.Lightbringer_reputation;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
