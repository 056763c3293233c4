// Stand-in for Minecraft 1.19.4 (host): a server world that ticks: level tick events, day time, scheduled block ticks
// (at most one pending per position and block), random ticks (chance randomTickSpeed / 4096 a tick for each randomly ticking block) and entities.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private record Scheduled(long time, long order, BlockPos pos, Block block) {
	}

	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final PriorityQueue<Scheduled> scheduled = new PriorityQueue<>((a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.order, b.order));
	private final Set<List<Object>> pending = new HashSet<>();
	private long gameTime, order;
	/**
	 * A plain field standing in for the randomTickSpeed game rule, with the same default of 3.
	 */
	public int randomTickSpeed = 3;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dataFolder) {
		super(dimension, false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public synchronized void m_186460_(BlockPos pos, Block block, int delay) {
		if (pending.add(List.of(pos, block)))
			scheduled.add(new Scheduled(gameTime + delay, order++, pos, block));
	}

	public synchronized int scheduledTicks(BlockPos pos) {
		return (int) scheduled.stream().filter(s -> s.pos.equals(pos)).count();
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		dayTime++;
		List<Scheduled> due = new ArrayList<>();
		synchronized (this) {
			gameTime++;
			while (!scheduled.isEmpty() && scheduled.peek().time <= gameTime) {
				Scheduled tick = scheduled.poll();
				pending.remove(List.of(tick.pos, tick.block));
				due.add(tick);
			}
		}
		for (Scheduled tick : due) {
			BlockState state = m_8055_(tick.pos);
			if (state.m_60734_() == tick.block)
				tick.block.m_213897_(state, this, tick.pos, random);
		}
		for (BlockPos pos : new ArrayList<>(randomTicking)) {
			BlockState state = m_8055_(pos);
			// Each block in randomTicking gets its own randomTickSpeed-in-4096 roll. Minecraft
			// instead picks randomTickSpeed random positions per 16x16x16 section, so the odds for
			// each block are about the same.
			if (random.nextInt(4096) < randomTickSpeed && state.m_60734_().m_6724_(state))
				state.m_60734_().m_213897_(state, this, pos, random);
		}
		for (Entity entity : entities) {
			if (entity.isRemoved())
				continue;
			entity.m_8119_();
			BlockPos feet = entity.m_20183_();
			// Only the block at the entity's feet gets this call, even when the entity did not
			// move; Minecraft calls it for each block the bounding box overlaps.
			if (!entity.isRemoved())
				m_8055_(feet).m_60734_().m_7892_(m_8055_(feet), this, feet, entity);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}
