/*
 * Drives a block that, on a scheduled tick chain, builds a hollow shaft of lightbrought stone
 * around and above itself, then keeps draining the world's soul count. m_6807_ starts the chain
 * with a 20-tick schedule. Each m_213897_ raises the "stage_cogitator" counter in the block
 * entity's persistent data, and that counter picks the build layer or the drain phase. The block
 * entity is created by m_142194_, which also supplies the menu and block events. A client-side
 * effect shows particles while at least five souls remain.
 */
package net.fenvibex.lightbringer_infection.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.fenvibex.lightbringer_infection.block.entity.LightbringerSoulVentBlockEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class LightbringerSoulVentBlock extends Block implements EntityBlock {
	public LightbringerSoulVentBlock() {
		// Uses an empty shape in m_5909_ and reports 0 from m_7753_ for every state.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(1.0f, 10));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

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
		BlockEntity blockEntity = world.m_7702_(pos);
		int stage = 0;
		// The counter lives in the block entity's persistent data, so each tick depends on a block
		// entity existing at pos. It counts 1, 2, 3 and so on across calls.
		blockEntity.getPersistentData().m_128347_("stage_cogitator", (blockEntity.getPersistentData().m_128459_("stage_cogitator") + 1));
		world.m_7260_(pos, blockstate, blockstate, 3);
		// Counter values 1 to 8 map to stage -1 through 6, so each fast 3-tick step builds one
		// layer. This runs from one block below the vent to six above it.
		if (blockEntity.getPersistentData().m_128459_("stage_cogitator") <= 8) {
			stage = (int) (blockEntity.getPersistentData().m_128459_("stage_cogitator") - 2);
			world.m_186460_(pos, this, 3);
			//Tomb/Cage
			BlockPos pos1 = BlockPos.m_274561_(pos.m_123341_() - 1, pos.m_123342_() + stage, pos.m_123343_());
			// Each of the four side neighbours at the current layer becomes lightbrought stone
			// unless its block is in the forge:protected_blocks tag.
			if (!world.m_8055_(pos1).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))))
			world.m_7731_(pos1, LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
			BlockPos pos2 = BlockPos.m_274561_(pos.m_123341_() + 1, pos.m_123342_() + stage, pos.m_123343_());
			if (!world.m_8055_(pos2).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))))
			world.m_7731_(pos2, LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
			BlockPos pos3 = BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_() + stage, pos.m_123343_() - 1);
			if (!world.m_8055_(pos3).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))))
			world.m_7731_(pos3, LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
			BlockPos pos4 = BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_() + stage, pos.m_123343_() + 1);
			if (!world.m_8055_(pos4).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))))
			world.m_7731_(pos4, LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_49966_(), 3);
			//Clear the centre column except at the first stage
			if (blockEntity.getPersistentData().m_128459_("stage_cogitator") != 2) {
			BlockPos pos5 = BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_() + stage, pos.m_123343_());
			if (!world.m_8055_(pos5).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))))
			world.m_7731_(pos5, Blocks.f_50016_.m_49966_(), 3);
			}
		} else {
			// From counter 9 on, the building stops and the block re-ticks every 20 ticks instead.
			world.m_186460_(pos, this, 20);
			//Consume five souls
			if (LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_souls >= 5) {
				LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_souls -= 5;
				LightbringerInfectionModVariables.WorldVariables.get(world).syncData(world);
			}
		}
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Placement schedules the first tick, which starts the counter at 1.
		world.m_186460_(pos, this, 20);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Gives a menu only if the block entity implements MenuProvider, otherwise null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new LightbringerSoulVentBlockEntity(pos, state);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.m_214162_(blockstate, world, pos, random);
		int i = pos.m_123341_();
		int j = pos.m_123342_();
		int k = pos.m_123343_();
		
		// Uses the same five-soul threshold as the drain, so particles show only while a drain
		// would still succeed.
		if (LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_souls >= 5) {
			for (int l = 0; l < 5; l++) {
				// Each of the five particles starts at a random x and z inside the block, one
				// block up. Its upward speed is 0.53 to 1.53 and its sideways drift is at most
				// 0.125.
				world.m_7106_(ParticleTypes.f_235898_, i + (Math.random()), j + 1, k + (Math.random()), (Math.random() / 8), ((Math.random()) + 0.53f), (Math.random() / 8));
			}
		}
	}
	
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events are forwarded to the block entity, and the result is false when there is
		// none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
	

}
