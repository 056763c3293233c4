/*
 * Defines a vein block that grows across block faces, converts nearby blocks and harms entities
 * that touch it, with its behaviour switched by world-wide flags and counters in WorldVariables.
 * Growth always goes through one MultifaceSpreader. Bone meal, random ticks and the static
 * nutrient pulse all end in its spread call, and each of these paths adds to Lightbringer_points
 * and syncs the world data. Random ticks and pulses first collect planned changes as Runnables
 * inside a task posted to the server. A second posted task then runs them in list order, so a
 * later write to the same position wins.
 */
package net.fenvibex.lightbringer_infection.block;

import static net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH;
import static net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS;
import static net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables.PLAYER_VARIABLES_CAPABILITY;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fenvibex.lightbringer_infection.LightbringerInfectionMod;
import net.fenvibex.lightbringer_infection.Retaliation;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables.PlayerVariables;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables.WorldVariables;

public class LightbringerVeinsBlock extends MultifaceBlock implements BonemealableBlock, SimpleWaterloggedBlock {
	private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Value 0 gives light emission 6 and value 1 gives 12. Each random tick rewrites it from the
	 * GreaterGlow world flag.
	 */
	public static final IntegerProperty LIGHT_UPGRADE = IntegerProperty.m_61631_("upgradedlight", 0, 1);
	/**
	 * At 2, random ticking stops. At 0, placement schedules extra fast-growth ticks.
	 */
	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 2);
	/**
	 * Holds one spreader per block instance. nutrient_pulse, which is static, reaches it through
	 * the block of the state it is given.
	 */
	private final MultifaceSpreader spreader = new MultifaceSpreader(this);
	
	/**
	 * Static pools, so all instances would share these 32 threads. Ticks and pulses read the world,
	 * which only the server thread may do, so nothing is submitted here and no thread starts.
	 */
	private static final ExecutorService MainTickExecution = Executors.newFixedThreadPool(32);
	private static final ExecutorService NUTRIENT_PULSE_EXECUTOR = Executors.newFixedThreadPool(32);

	public LightbringerVeinsBlock() {
		// The light-level lambda here always returns 6. getLightEmission below gives a per-state
		// value on top of it.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(0.2f, 0f)
				.m_60953_(s -> 6).m_60999_().m_60910_().m_60955_().m_60977_().m_60982_((bs, br, bp) -> true)
				.m_60991_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false).m_60977_());
		// This default state can only be built after m_7926_ has registered all three properties,
		// because setting a property the state lacks throws.
		this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false)
				.m_61124_(LIGHT_UPGRADE, 0).m_61124_(AGE, 0));
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> state) {
		// super registers the face properties that the multiface spreading relies on. The three
		// custom properties are added after them.
		super.m_7926_(state);
		state.m_61104_(WATERLOGGED);
		state.m_61104_(LIGHT_UPGRADE);
		state.m_61104_(AGE);
	}
	
	/**
	 * Maps LIGHT_UPGRADE 0 to 6 and 1 to 12.
	 */
	public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
		if (state.m_61143_(LIGHT_UPGRADE) == 0) {
			return 6;
		} else {
			return 12;
		}
	}

	@Override
	public boolean m_6724_(BlockState state) {
		// Only veins at AGE 2 are excluded from random ticks.
		if (state.m_61143_(AGE) == 2) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 6;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty collision shape lets entities stand inside the block, which is what triggers
		// m_7892_.
		return Shapes.m_83040_();
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		// The 5x5x5 scan includes this vein's own position, so the count is at least 1. For
		// example, with Compacted_Growth off, spreading still happens with 7 other veins nearby
		// (count 8) but not with 8 others (count 9).
		byte neigh = 0;

		// Count nearby veins; any dust nearby suppresses spreading
		for (byte dx = -2; dx < 3; dx++) {
			for (byte dy = -2; dy < 3; dy++) {
				for (byte dz = -2; dz < 3; dz++) {
					if (level.m_8055_(BlockPos.m_274561_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz))
							.m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get()) {
						neigh++;
					} else if (level
							.m_8055_(
									BlockPos.m_274561_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz))
							.m_60734_() == LightbringerInfectionModBlocks.DUST.get()) {
						// Once dust is seen, the vein does not spread this time.
						return;
					}
				}
			}
		}

		// The cap is 8 normally and 9 with Compacted_Growth.
		if (neigh <= (!(WorldVariables.get(level).Compacted_Growth) ? 8 : 9)) {

			// Without Spontaneous_Pulse: one spread attempt and 1 point. With it: two attempts and
			// 5 points. The points are added even if the spreader placed nothing.
			if (!(WorldVariables.get(level).Spontaneous_Pulse)) {

				this.spreader.m_221619_(state, level, pos, random);
				WorldVariables.get(level).Lightbringer_points = WorldVariables.get(level).Lightbringer_points + 1.0;
				WorldVariables.get(level).syncData(level);
			} else {

				for (byte ig = 0; ig < 2; ig++) {

					this.spreader.m_221619_(state, level, pos, random);
				}
				WorldVariables.get(level).Lightbringer_points = WorldVariables.get(level).Lightbringer_points + 5.0;
				WorldVariables.get(level).syncData(level);
			}
		}
	}

	/**
	 * Public entry for one spread attempt from any face. Unlike m_214148_, it does no neighbour
	 * check and adds no points.
	 */
	public void Spread(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		this.m_213612_().m_221619_(state, level, pos, random);

	}

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
		// Bone meal is accepted when the spreader can grow toward at least one direction's
		// opposite face.
		return Direction.m_235666_()
				.anyMatch(direction -> this.spreader.m_221601_(state, level, pos, direction.m_122424_()));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports still water, and the unwaterlogged state defers to the
		// parent.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Harvesting needs the player's selected item to be a hoe whose tier level is 1 or more.
		return player.m_150109_().m_36056_().m_41720_() instanceof HoeItem hoeItem
				&& hoeItem.m_43314_().m_6604_() >= 1;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// When the loot table yields nothing, a one-element list holding a stack of this block
		// with count 0 is returned instead.
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 0));

	}

	public MultifaceSpreader m_213612_() {
		return this.spreader;
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		// Runs every tick an entity overlaps the block, so the short effects in toxin are renewed
		// continuously.
		super.m_7892_(blockstate, world, pos, entity);

		this.intoxicate(world, entity, pos);
	}

	/**
	 * Entities whose type is in the lightbringer_entities tag are ignored. With Cognition on,
	 * players with reputation 1000 or more are also spared, while other entities are always hit.
	 */
	public void intoxicate(Level world, Entity entity, BlockPos pos) {
		if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
				new ResourceLocation("lightbringer_infection:lightbringer_entities")))) {

			if (WorldVariables.get(world).Cognition) {
				if (entity instanceof Player) {

					if ((entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables())).Lightbringer_reputation < 1000.0) {
						this.toxin(world, entity, pos);
					}
				} else {
					this.toxin(world, entity, pos);
				}
			} else {
				this.toxin(world, entity, pos);
			}
		}
	}

	public void toxin(Level world, Entity entity_input, BlockPos pos) {
		// Every living entity gets MARKED_FOR_DEATH for 2000 ticks, even when neither purification
		// flag is set.
		if (entity_input instanceof LivingEntity entity) {
			entity.m_7292_(new MobEffectInstance(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get(), 2000,
					0, false, false));
			// Relentless_purification_2 takes precedence: it adds the first effect at amplifier 2
			// plus a second effect. Relentless_purification alone gives the first effect at
			// amplifier 1. Each effect lasts only 3 ticks.
			if (WorldVariables.get(world).Relentless_purification_2) {
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 2, false, true));
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 3, 0, false, true));
			} else if (WorldVariables.get(world).Relentless_purification) {
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 1, false, true));

			} else {
				// Returning here means Kinematics retaliation can only happen when one of the
				// purification flags is set.
				return;
			}
			if (WorldVariables.get(world).Kinematics) {
				Retaliation.Retaliation(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			}
		} else if (entity_input instanceof ItemEntity entitytobecancelled) {
			// Dropped items inside the block are discarded, but only on the server side.
			if (!entitytobecancelled.f_19853_.m_5776_()) {
				entitytobecancelled.m_146870_();
			}
		}
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity,
			boolean willHarvest, FluidState fluid) {
		// The parent removal runs first, and its result is returned unchanged after the reputation
		// changes.
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		// Below 150000 reputation, breaking a vein marks the player, costs 31 reputation and may
		// trigger retaliation. At or above it, the cost is just 1 reputation.
		if ((entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables())).Lightbringer_reputation < 150000.0) {
			entity.m_7292_(new MobEffectInstance(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get(), 2000,
					0, false, false));
			entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Lightbringer_reputation = capability.Lightbringer_reputation - 31.0;
				capability.syncPlayerVariables(entity);
			});
			if (WorldVariables.get(world).Kinematics) {
				Retaliation.Retaliation(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			}
		} else {
			entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Lightbringer_reputation = capability.Lightbringer_reputation - 1.0;
				capability.syncPlayerVariables(entity);
			});
		}
		return retval;
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {

		super.m_213897_(blockstate, world, pos, random);
		// Decide changes on the server thread, as world reads need, then apply them there
		world.m_7654_().execute(() -> {
			// Changes are queued rather than applied, so the reads in this task see the world as
			// it was before any of this tick's writes.
			List<Runnable> mainThreadUpdates = new ArrayList<>();

			// This is always queued first. It rewrites the block from the state captured at tick
			// start with LIGHT_UPGRADE taken from GreaterGlow, and later queued writes to pos
			// replace it.
			mainThreadUpdates
					.add(() -> world.m_7731_(pos,
							(blockstate.m_61124_(LIGHT_UPGRADE,
									(WorldVariables.get(world).GreaterGlow ? 1 : 0))),
							3));

			if (WorldVariables.get(world).Polyps) {

				// This passes about 34.6% of the time. The polyp check then runs.
				if (Math.random() >= 0.6539999842643738) {

					byte neigh = 0;

					// The 3x3 layer includes pos itself, so neigh reaches 9 only when all eight
					// horizontal neighbours are also veins.
					for (byte dx = -1; dx < 2; dx++) {
						for (byte dz = -1; dz < 2; dz++) {
							BlockPos neighborPos = new BlockPos(pos.m_123341_() + dx, pos.m_123342_(), pos.m_123343_() + dz);
							if (world.m_8055_(neighborPos).m_60734_() == LIGHTBRINGER_VEINS.get()) {
								neigh++;
							}
						}
					}

					if (neigh >= 9) {

						mainThreadUpdates.add(() -> {
							world.m_7731_(pos, 
									LightbringerInfectionModBlocks.POLYP.get().m_49966_(), 3);
						});
					}
				}
			}

			// Half the time a bone-meal style spread is queued. Within that half, 13.3% go on to
			// the overgrowth check, so about 6.65% of ticks overall.
			if (Math.random() >= 0.5) {
				mainThreadUpdates.add(() -> this.m_214148_(world, random, pos, blockstate));
				if (Math.random() <= 0.133) {
					if (WorldVariables.get(world).Thick_Growth) {
						BlockPos abovePos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
						BlockPos belowPos = pos.m_7495_();

						// Overgrowth replaces the vein only when the block above can occlude and
						// the block below is empty.
						if (world.m_8055_(abovePos).m_60815_() && (world.m_46859_(belowPos))) {
							mainThreadUpdates.add(() -> {
								world.m_7731_(pos, LIGHTBRINGER_OVERGROWTH.get().m_49966_(), 3);
							});
						}
					}
				}
			}

			// Seven random targets are sampled around pos, each axis offset drawn with Mth from -2
			// to 3. The same position may be picked more than once.
			for (byte iterator = 0; iterator < 7; iterator++) {
				int xplus = Mth.m_216271_(RandomSource.m_216327_(), -2, 3);
				int yplus = Mth.m_216271_(RandomSource.m_216327_(), -2, 3);
				int zplus = Mth.m_216271_(RandomSource.m_216327_(), -2, 3);
				BlockPos targetPos = new BlockPos(pos.m_123341_() + xplus, pos.m_123342_() + yplus,
						pos.m_123343_() + zplus);
				BlockState targetState = world.m_8055_(targetPos);

				// Cannibalism consumes specific vanilla blocks for points. Turning one block into
				// stone gives 50, removing any of three others gives 500 each, and removing the
				// last one gives 7500. Removal does not drop items.
				if (WorldVariables.get(world).Cannibalism) {
					if (targetState.m_60734_() == Blocks.f_220855_) {
						mainThreadUpdates.add(() -> {
							world.m_7731_(targetPos,
									LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
							WorldVariables.get(world).Lightbringer_points += 50.0;
							WorldVariables.get(world).syncData(world);
						});
					} else if (targetState.m_60734_() == Blocks.f_220856_
							|| targetState.m_60734_() == Blocks.f_152500_
							|| targetState.m_60734_() == Blocks.f_220858_) {
						mainThreadUpdates.add(() -> {
							world.m_46961_(targetPos, false);
							WorldVariables.get(world).Lightbringer_points += 500.0;
							WorldVariables.get(world).syncData(world);
						});
					} else if (targetState.m_60734_() == Blocks.f_220857_) {
						mainThreadUpdates.add(() -> {
							world.m_46961_(targetPos, false);
							WorldVariables.get(world).Lightbringer_points += 7500.0;
							WorldVariables.get(world).syncData(world);
						});
					}
				}

				// The tags are tested in order, stone, then dirt, then dustables, and only the
				// first match is queued. Because these are queued after any Cannibalism change for
				// the same target, they win.
				if (WorldVariables.get(world).Alteration) {
					if (targetState.m_204336_(BlockTags.create(new ResourceLocation("forge:combined_stone")))) {
						mainThreadUpdates.add(() -> {
							world.m_7731_(targetPos,
									LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
						});
					} else if (targetState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:dirt")))) {
						mainThreadUpdates.add(() -> {
							world.m_7731_(targetPos,
									LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL.get().m_49966_(), 3);
						});
					} else if (targetState.m_204336_(BlockTags.create(new ResourceLocation("forge:dustables")))) {
						mainThreadUpdates.add(() -> {
							world.m_7731_(targetPos, LightbringerInfectionModBlocks.DUST.get().m_49966_(), 3);
						});
					}
				}
			}

			// Posting the apply step as its own server task runs all updates in one pass, in the
			// order they were queued.
			world.m_7654_().execute(() -> {
				for (Runnable update : mainThreadUpdates) {
					update.run();
				}
			});
		});
	}

	/**
	 * Grows veins along impetus rays from pos, each taking amount minus 1 steps. For example,
	 * amount 5 tries steps 1 to 4, and impetus 3 gives three rays. All spreads use the spreader of
	 * blockstate's block and count 1 point each.
	 */
	public static void nutrient_pulse(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random,
			float amount, float impetus) {

		world.m_7654_().execute(() -> {

			List<Runnable> mainThreadUpdates = new ArrayList<>();

			// Each pulse walks outward along a slightly wandering random direction
			for (short pulse = 0; pulse < impetus; pulse++) {

				// The start direction is a random unit vector scaled to length 1.2, so step n lies
				// about 1.2·n blocks out.
				Vec3 direction = new Vec3(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5).m_82541_();
				direction = direction.m_82490_(1.2);

				for (short step = 1; step < amount; step++) {
					byte neigh = 0;

					// Each step nudges every component by less than 1/14. The vector is then
					// renormalised and rescaled to 1.2, so the ray bends slowly while its speed
					// stays constant.
					direction = new Vec3(direction.f_82479_ + (Math.random() - 0.5) / 7,
							direction.f_82480_ + (Math.random() - 0.5) / 7,
							direction.f_82481_ + (Math.random() - 0.5) / 7).m_82541_();
					direction = direction.m_82490_(1.2);

					// This counts veins in the 3x3x3 cube centred on the ray point for this step.
					for (byte dx = -1; dx < 2; dx++) {
						for (byte dy = -1; dy < 2; dy++) {
							for (byte dz = -1; dz < 2; dz++) {
								BlockPos neighborPos = new BlockPos(
										(int) (pos.m_123341_() + direction.f_82479_ * step) + dx,
										(int) (pos.m_123342_() + direction.f_82480_ * step) + dy,
										(int) (pos.m_123343_() + direction.f_82481_ * step) + dz);
								if (world.m_8055_(neighborPos).m_60734_() == LIGHTBRINGER_VEINS.get()) {
									neigh++;
								}
							}
						}
					}

					// Growth happens only where the 3x3x3 sample holds at most 2 veins, or 3 with
					// Compacted_Growth.
					if (neigh <= (WorldVariables.get(world).Compacted_Growth ? 3 : 2)) {
						// The target truncates each offset before adding it to pos. The neighbour
						// scan instead truncates the whole sum, so for negative coordinates the
						// two can differ by one block.
						BlockPos targetPos = new BlockPos(pos.m_123341_() + (int) (direction.f_82479_ * step),
								pos.m_123342_() + (int) (direction.f_82480_ * step),
								pos.m_123343_() + (int) (direction.f_82481_ * step));

						mainThreadUpdates.add(() -> {
							Block block = blockstate.m_60734_();
							// The spread is skipped when the given state is not a vein block,
							// since only vein blocks have a spreader here.
							if (block instanceof LightbringerVeinsBlock) {
								LightbringerVeinsBlock veinsBlock = (LightbringerVeinsBlock) block;
								veinsBlock.spreader.m_221619_(blockstate, world, targetPos, random);
								WorldVariables.get(world).Lightbringer_points += 1.0;
								WorldVariables.get(world).syncData(world);
							}
						});
					}
				}
			}

			world.m_7654_().execute(() -> {
				for (Runnable update : mainThreadUpdates) {
					update.run();
				}
			});
		});
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Every placement schedules ticks at delays 2, 4, 6 and 8. Through m_213897_, these drive
		// early growth regardless of AGE.
		world.m_186460_(pos, this, 2);
		world.m_186460_(pos, this, 4);
		world.m_186460_(pos, this, 6);
		world.m_186460_(pos, this, 8);

		// Extra ticks are only for fresh veins at AGE 0. FastGrowth2 (delays 1 to 34) overrides
		// FastGrowth (delays 100 to 104). The host keeps one pending tick per position, so each is
		// scheduled a tick before it is due.
		if (blockstate.m_61143_(AGE) == 0) {

			if (WorldVariables.get(world).FastGrowth2) {

				for (byte ig = 1; ig < 35; ig++) {
					LightbringerInfectionMod.queueServerWork(ig, () -> world.m_186460_(pos, this, 1));
				}
			} else {

				if (WorldVariables.get(world).FastGrowth) {

					for (byte ig = 100; ig < 105; ig++) {
						LightbringerInfectionMod.queueServerWork(ig, () -> world.m_186460_(pos, this, 1));
					}
				}
			}
		}
	}
}
