// Stand-in for Minecraft 1.19.4 (host): a dedicated server console. Loads the mod, starts a world (first argument,
// default run/world) with one player at spawn, and runs one host action or command per input line until "stop".
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/**
	 * Unlike Minecraft's dedicated server entry point, this reads no server properties and opens
	 * no network port. It drives a single overworld with one player from standard input, one line
	 * at a time.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods(Dist.DEDICATED_SERVER);
		MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run/world"));
		ServerLevel level = server.m_129880_(Level.f_46428_);
		ServerPlayer player = new ServerPlayer(level);
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		server.m_6846_().addPlayer(player);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// The word stop is caught here instead of being run as a command, so it only saves the
		// data storage and exits, without ticking again.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.isBlank())
					run(server, level, player, line.trim().split("\\s+"), line.trim());
			} catch (Exception e) {
				System.out.println("Error: " + e.getMessage());
			}
			synchronized (level.getRecords()) {
				level.getRecords().forEach(System.out::println);
				level.getRecords().clear();
			}
		}
		server.stop();
		System.out.println("Saved");
		System.exit(0);
	}

	private static void run(MinecraftServer server, ServerLevel level, ServerPlayer player, String[] a, String line) throws Exception {
		switch (a[0]) {
			case "tick" -> {
				for (int i = Integer.parseInt(a[1]); i > 0; i--)
					server.tickServer();
			}
			// The rule name in a[1] is ignored, so any gamerule line sets randomTickSpeed.
			case "gamerule" -> level.randomTickSpeed = Integer.parseInt(a[2]);
			case "setblock" -> level.m_7731_(pos(a), block(a[4]).m_49966_(), 3);
			case "hold" -> player.m_150109_().setSelected(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
			case "use" -> {
				ItemStack held = player.m_150109_().m_36056_();
				BlockPos pos = pos(a);
				Vec3 top = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
				System.out.println(held.isEmpty() ? "Nothing held" : held.m_41720_().m_6225_(new UseOnContext(level, player, held, pos, Direction.UP, top)) + ", holding " + held);
			}
			case "break" -> {
				BlockPos pos = pos(a);
				BlockState state = level.m_8055_(pos);
				boolean harvest = state.m_60734_().canHarvestBlock(state, level, pos, player);
				if (state.m_60734_().onDestroyedByPlayer(state, level, pos, player, harvest, level.m_6425_(pos)) && harvest)
					level.dropItems(pos, state.m_60734_().m_7381_(state, new LootContext.Builder()));
				System.out.println("Broke " + state + (harvest ? "" : " (no drops)"));
			}
			case "tp" -> player.m_7678_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
			case "summon" -> {
				EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
				Entity entity = type == null ? null : type.create(level);
				if (entity == null)
					throw new IllegalArgumentException("Unknown entity " + a[1]);
				entity.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
				if (entity instanceof Mob mob)
					mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
				level.m_7967_(entity);
			}
			case "op" -> player.permissionLevel = 4;
			case "block" -> {
				BlockState state = level.m_8055_(pos(a));
				System.out.println(state + " light " + state.m_60734_().getLightEmission(state, level, pos(a)));
			}
			case "count" -> {
				Block block = block(a[1]);
				int radius = a.length > 2 ? Integer.parseInt(a[2]) : 64, count = 0;
				for (int x = -radius; x <= radius; x++)
					for (int y = 64 - radius; y <= 64 + radius; y++)
						for (int z = -radius; z <= radius; z++)
							if (level.m_8055_(new BlockPos(x, y, z)).m_60734_() == block)
								count++;
				System.out.println(count + " " + a[1]);
			}
			case "entities" -> {
				for (Entity entity : level.getEntities())
					System.out.println(entity + (entity instanceof Mob mob ? ", target " + mob.m_5448_() : "")
							+ (entity instanceof LivingEntity living ? ", effects " + living.getActiveEffects() : ""));
			}
			case "data" -> level.m_8895_().savedTags().forEach((name, tag) -> System.out.println(name + " " + tag));
			case "tab" -> CreativeModeTabs.tabs().stream().filter(t -> t.getName().equals(a[1])).forEach(t -> System.out.println(t.getDisplayItems()));
			default -> {
				// A leading slash here runs the command as the player with the player's permission
				// level. The vanilla console only strips the slash and keeps the server as the
				// source.
				boolean asPlayer = line.startsWith("/");
				CommandSourceStack source = asPlayer ? new CommandSourceStack(level, new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()), player, player.permissionLevel)
						: server.createCommandSourceStack();
				System.out.println("Command result " + server.getDispatcher().execute(asPlayer ? line.substring(1) : line, source));
			}
		}
	}

	private static BlockPos pos(String[] a) {
		return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}

	private static Block block(String id) {
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
		if (block == null)
			throw new IllegalArgumentException("Unknown block " + id);
		return block;
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + id);
		return item;
	}
}
