/*
 * A block with a block entity that, over repeated runs of m_213897_, hollows out a sphere around
 * itself, lines it with a stone shell and then scatters cogitator blocks at the shell's distance.
 * Progress lives in the block entity as the double "stage_cogitator", which each run raises by
 * one. m_6807_ starts the chain with a delay of 20. Each run then requests the next one: with 5
 * while the stage is at most 2048, and with 80 up to 2320. After that no further run is requested
 * here. Any cell found tagged forge:protected_blocks at check time is skipped.
 */
package net.fenvibex.lightbringer_infection.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fenvibex.lightbringer_infection.LightbringerInfectionMod;
import net.fenvibex.lightbringer_infection.block.entity.LightbringerConventionBuilderBlockEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;

public class LightbringerConventionBuilderBlock extends Block implements EntityBlock {

	/**
	 * Scales the vertical part of each ray. The factor 1 + (stage - 1024) / 1024 equals stage /
	 * 1024, so rays lie flat at stage 0, are unscaled at 1024 and carry double vertical weight at
	 * 2048 before the vector is resized.
	 */
	final float middleStage = 1024;

	public LightbringerConventionBuilderBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(0.35F, 10F).m_60953_(state -> 9).m_60910_().m_60955_().m_60977_().m_60982_((bs, br, bp) -> true)
					.m_60991_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false));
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
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Falls back to one item of this block only when the parent returns no drops.
	 */
	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The stage is stored and reread as a double, and each run adds exactly one before any
		// phase decision is made.
		BlockEntity blockEntity = world.m_7702_(pos);
		blockEntity.getPersistentData().m_128347_("stage_cogitator", blockEntity.getPersistentData().m_128459_("stage_cogitator") + 1);
		world.m_7260_(pos, blockstate, blockstate, 3);

		double stage = blockEntity.getPersistentData().m_128459_("stage_cogitator");
		double maxRadius = 48;  // Define the maximum radius

		// Since the stage is at least 1 after the increment, stages 1 to 2048 make up the digging
		// phase.
		if (stage <= 2048) {  // Digging Phase
			world.m_186460_(pos, this, 5);
			// Calculate the Y-layer to remove based on the current stage
			int minY = pos.m_123342_() - (int) maxRadius;
			int maxY = pos.m_123342_() + (int) maxRadius;
			int totalYLayers = maxY - minY + 1;
			// The cleared layer climbs from the bottom of the sphere as the stage grows. With
			// totalYLayers at 97, stage 1 gives offset 0 (layer y-48), stage 1024 gives 48 (the
			// builder's own layer), and stage 2048 gives 97, which lies above maxY and is skipped
			// by the check below.
			int currentLayer = minY + (int) ((stage / 2048) * totalYLayers);
			// For each horizontal layer in the sphere at the current Y level, remove blocks
			if (currentLayer <= maxY) {
				for (int x = (int) -maxRadius; x <= maxRadius; x++) {
					for (int z = (int) -maxRadius; z <= maxRadius; z++) {
						// Distance is measured in three dimensions from the builder, so layers
						// farther up or down clear smaller discs. At layer y-48 only the centre
						// column reaches distance 48, and none of it falls within the 43 limit.
						double distanceSquared = (x) * (x) + (z) * (z) + Math.pow(currentLayer - pos.m_123342_(), 2);
						double distance = Math.sqrt(distanceSquared);
						if (distance <= maxRadius) {
							BlockPos targetPos = new BlockPos(pos.m_123341_() + x, currentLayer, pos.m_123343_() + z);
							if (!world.m_8055_(targetPos).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks")))) {
								// Only cells within 43 blocks of the centre are cleared, leaving a
								// margin for the shell; cells tagged protected_blocks are never
								// touched, nor is the builder itself, so its tick chain goes on.
								if (distance <= maxRadius - 5 && !targetPos.equals(pos)) {
									world.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
					}
				}
			}
			boolean BlockArrangement;
			// Each digging run casts 60 rays whose directions come from independently drawn theta
			// and phi.
			for (int index0 = 0; index0 < 60; index0++) {
				// About one ray in a thousand (Math.random() at least 0.999) is marked to lay
				// substructure blocks along its length.
				BlockArrangement = Math.random() >= 0.999;
				float theta = (float) (Math.random() * Math.PI * 2);
				float phi = (float) (Math.random() * Math.PI);
				// Once the direction has length 0.90 after m_82541_ and m_82490_, power no longer
				// matters. Steps 2 to 52 then reach from 1.8 to 46.8 blocks out.
				float power = 0.25F;
				// Calculate the direction vector based on spherical coordinates
				Vec3 direction = new Vec3(
						power * Math.sin(phi) * Math.cos(theta),
						power * Math.sin(phi) * Math.sin(theta) * (1 + (stage - middleStage) / middleStage),
						power * Math.cos(phi)
				).m_82541_().m_82490_(0.90);
				// Progress outwards in just one direction
				for (int step = 2; step <= 52; step++) {
					BlockPos targetPos = BlockPos.m_274561_(
							0.5 + pos.m_123341_() + direction.f_82479_ * step,
							0.5 + pos.m_123342_() + direction.f_82480_ * step,
							0.5 + pos.m_123343_() + direction.f_82481_ * step
					);
					if (!world.m_8055_(targetPos).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks")))) {
						// Steps 48 to 52, about 43.2 to 46.8 blocks out, lie just past the cleared
						// radius of 43. So every ray lays shell stone there, whatever
						// BlockArrangement holds.
						if (step >= 48) {
							world.m_7731_(targetPos, LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
						} else if (BlockArrangement) {
							// The delay given to queueServerWork equals the step, so substructure
							// appears progressively outward along the ray. The lambda captures
							// world and this step's targetPos.
							LightbringerInfectionMod.queueServerWork(step,
									() -> world.m_7731_(targetPos, LightbringerInfectionModBlocks.LIGHTBRINGER_SUBSTRUCTURE.get().m_49966_(), 3));
						}
					}
				}
			}
		} else {
			// Stages 2049 to 2320 give 272 runs, 80 apart, each placing at most one cogitator.
			if (stage <= 2320) {
				world.m_186460_(pos, this, 80);
				float theta = (float) (Math.random() * Math.PI * 2);
				float phi = (float) (Math.random() * Math.PI);
				float power = 0.1F;
				// Calculate the direction vector based on spherical coordinates
				Vec3 direction = new Vec3(
						power * Math.sin(phi) * Math.cos(theta),
						power * Math.sin(phi) * Math.sin(theta),
						power * Math.cos(phi)
				).m_82541_().m_82490_(46.8);
				// Place a single cogitator near the shell in that direction
				BlockPos targetPos = BlockPos.m_274561_(
						0.5 + pos.m_123341_() + direction.f_82479_,
						0.5 + pos.m_123342_() + direction.f_82480_,
						0.5 + pos.m_123343_() + direction.f_82481_
				);
				// The direction is scaled to 46.8, the same distance as the outermost shell step,
				// so the cogitator lands at the shell's outer reach unless that cell is protected.
				if (!world.m_8055_(targetPos).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks")))) {
					world.m_7731_(targetPos, LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get().m_49966_(), 3);
				}
			}
		}
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Placement starts the builder's cycle, with the first run requested at a delay of 20.
		world.m_186460_(pos, this, 20);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Uses the block entity as the menu provider only when it implements MenuProvider, and
		// returns null otherwise.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new LightbringerConventionBuilderBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Forwards the event to the block entity and reports false when there is none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
}
