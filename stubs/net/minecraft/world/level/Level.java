// Stand-in for Minecraft 1.19.4 (host): a flat world: bedrock at y -64, stone to 59, dirt 60 to 62, grass at 63, air above;
// written cells live in a thread-safe map. Level events and particles are recorded as text lines.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	protected final Map<BlockPos, BlockState> cells = new ConcurrentHashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
	protected final Set<BlockPos> randomTicking = ConcurrentHashMap.newKeySet();
	protected final List<Entity> entities = new CopyOnWriteArrayList<>();
	private final List<String> records = Collections.synchronizedList(new ArrayList<>());
	protected final RandomSource random = RandomSource.m_216327_();
	protected long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	private static BlockState terrain(int y) {
		Block block = y < -64 || y > 63 ? Blocks.f_50016_ : y == -64 ? Blocks.BEDROCK : y <= 59 ? Blocks.STONE : y <= 62 ? Blocks.f_50493_ : Blocks.GRASS_BLOCK;
		return block.m_49966_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = cells.get(pos);
		return state != null ? state : terrain(pos.m_123342_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// No height check is made here; Minecraft refuses positions outside the world's build
		// height.
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		cells.put(pos, state);
		Block block = state.m_60734_();
		if (block.m_6724_(state))
			randomTicking.add(pos);
		else
			randomTicking.remove(pos);
		if (old.m_60734_() != block) {
			blockEntities.remove(pos);
			if (block instanceof EntityBlock entityBlock)
				blockEntities.put(pos, entityBlock.m_142194_(pos, state));
			block.m_6807_(state, this, pos, old, false);
		}
		// Only bit 1 of the flags is read here; Minecraft also uses other bits, such as 2 to send
		// the change to clients.
		if ((flags & 1) != 0)
			m_46672_(pos, block);
		return true;
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.isAir())
			return false;
		if (drop)
			dropItems(pos, state.m_60734_().m_7381_(state, new LootContext.Builder()));
		// The cell always becomes air here, while Minecraft leaves the cell's fluid behind and
		// plays a break event.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Drops appear at the cell centre without motion here, unlike Minecraft, which scatters them
	 * randomly.
	 */
	public void dropItems(BlockPos pos, List<ItemStack> drops) {
		for (ItemStack stack : drops)
			if (!stack.isEmpty())
				m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
	}

	public void m_46672_(BlockPos pos, Block block) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbour = pos.relative(direction);
			BlockState state = m_8055_(neighbour);
			state.m_60734_().m_6861_(state, this, neighbour, block, pos, false);
		}
	}

	@Override
	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		return entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public List<Entity> getEntities() {
		return Collections.unmodifiableList(entities);
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
	}

	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	/**
	 * Returns null for every level here; a server-side level in Minecraft returns its server.
	 */
	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	@Override
	public LevelData m_6106_() {
		return new LevelData() {
			public int m_6789_() {
				return 0;
			}

			public int m_6527_() {
				return 64;
			}

			public int m_6526_() {
				return 0;
			}
		};
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public void m_46796_(int event, BlockPos pos, int data) {
		records.add("levelEvent " + event + " at " + pos + " data " + data);
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		records.add("particle " + particle + " at " + x + " " + y + " " + z);
	}

	public List<String> getRecords() {
		return records;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}
}
