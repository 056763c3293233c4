package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

/**
 * A world on the stand-in host, as the console runs it: the mod loaded, one server, one player far from spawn. Random
 * ticks are off (gamerule randomTickSpeed 0) unless a test turns them on, so only the ticks a test schedules run.
 */
class TestWorld {
	static {
		ModLoader.loadMods(Dist.CLIENT);
	}

	final Path dir;
	final MinecraftServer server;
	final ServerLevel level;
	final ServerPlayer player;

	TestWorld() throws Exception {
		this(Files.createTempDirectory("world"));
	}

	TestWorld(Path dir) {
		this.dir = dir;
		server = new MinecraftServer(dir);
		level = server.m_129880_(Level.f_46428_);
		player = new ServerPlayer(level);
		player.m_7678_(300.5, 64, 300.5, 0, 0);
		server.m_6846_().addPlayer(player);
		level.randomTickSpeed = 0;
	}

	LightbringerInfectionModVariables.WorldVariables vars() {
		return LightbringerInfectionModVariables.WorldVariables.get(level);
	}

	LightbringerInfectionModVariables.PlayerVariables playerVars(Entity entity) {
		return entity.getCapability(LightbringerInfectionModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/** Ticks until the condition holds; vein results queued on the server arrive a tick or more later. */
	void tickUntil(BooleanSupplier condition, int maxTicks) {
		for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++)
			server.tickServer();
		assertTrue(condition.getAsBoolean(), "not reached within " + maxTicks + " ticks");
	}

	BlockState state(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z));
	}

	Block block(int x, int y, int z) {
		return state(x, y, z).m_60734_();
	}

	void set(int x, int y, int z, BlockState state) {
		level.m_7731_(new BlockPos(x, y, z), state, 3);
	}

	int count(Block block, int x0, int y0, int z0, int radius) {
		int count = 0;
		for (int x = -radius; x <= radius; x++)
			for (int y = -radius; y <= radius; y++)
				for (int z = -radius; z <= radius; z++)
					if (block(x0 + x, y0 + y, z0 + z) == block)
						count++;
		return count;
	}

	CommandSourceStack console() {
		return server.createCommandSourceStack();
	}

	CommandSourceStack asPlayer() {
		return new CommandSourceStack(level, new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()), player, player.permissionLevel);
	}

	/** The player uses the stack on the top face of the block at x y z. */
	InteractionResult use(ItemStack stack, int x, int y, int z) {
		player.m_150109_().setSelected(stack);
		return stack.m_41720_().m_6225_(new UseOnContext(level, player, stack, new BlockPos(x, y, z), Direction.UP, new Vec3(x + 0.5, y + 1, z + 0.5)));
	}

	/** Creates an entity as the summon command does. */
	<T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.m_7678_(x, y, z, 0, 0);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(entity);
		return entity;
	}
}
