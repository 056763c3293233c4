/*
 * Defines a waterloggable polyp block that, whenever m_213897_ is called, rolls one outcome and
 * rewrites blocks at or around its position to match. Polymorph builds the candidate list fresh on
 * each call from flags and the soul count in LightbringerInfectionModVariables.WorldVariables, and
 * m_213897_ compares the returned string against fixed literals to pick one branch. Many branches
 * replace the polyp with another mod block, and some also scatter extra copies at random nearby
 * spots that pass two checks on the spot and the block beneath it. The cogitator branches write a
 * column below the polyp and set a cogitator at its bottom, while the vent and super structure
 * branches leave the polyp in place. Placement records in WATERLOGGED whether the spot holds
 * water, and the fluid-state and neighbor-update overrides read that property back.
 */
package net.fenvibex.lightbringer_infection.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

/**
 * The class keeps no instance fields, so every outcome list depends only on the world's variables
 * at the moment Polymorph runs.
 */
public class PolypBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * WATERLOGGED is the only property added in m_7926_, so each state of this block differs only
	 * in this flag.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public PolypBlock() {
		// The lambdas in this chain are constant: one returns 12 for every state, and the three
		// predicates at the end return true, true and false whatever the state, level or position.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(1f, 8f).m_60953_(s -> 12).m_60910_().m_60956_(0.6f).m_60967_(0.6f).m_60955_().m_60977_()
				.m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false));
		// The default state starts dry; m_5573_ replaces it at placement with the result of a real
		// fluid check.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
		list.add(Component.m_237113_("Lightbringer polyp"));
		list.add(Component.m_237113_("Does nothing until Lightbringer evolves something to form it into."));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends only on the fluid state, m_76178_ of state.m_60819_(), so a
		// waterlogged polyp and a dry one can answer differently.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for every state and position, whatever WATERLOGGED holds.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The same shape for every state and context; it does not vary with WATERLOGGED.
		return Shapes.m_83040_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// flag is true only when the fluid at the placement spot is exactly Fluids.f_76193_; any
		// other fluid, or none, gives a dry polyp.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Mirrors m_5573_: a waterlogged state reports Fluids.f_76193_ through m_76068_(false),
		// and a dry one falls back to the inherited fluid state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Runs only for waterlogged states, before the inherited handling, passing this
			// position, the same fluid and that fluid's m_6718_ value for the world; the state
			// returned is the inherited one.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// The inherited drops win whenever they are non-empty; only an empty list leads to the
		// fallback below.
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Example: with no inherited drops the result is one ItemStack of this block with count 1.
		// Collections.singletonList is immutable, so a caller that tries to add to it or remove
		// from it gets UnsupportedOperationException.
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// The inherited handling runs before any morph, so it still sees the polyp at pos even
		// when a branch below replaces it.
		super.m_213897_(blockstate, world, pos, random);
		
		
		
		
		// These base coordinates are read once; every scatter offset, vent height and column level
		// below is measured from them, including after pos itself has been overwritten.
		int x = pos.m_123341_(); int y = pos.m_123342_(); int z = pos.m_123343_();

		
		
		
		
		// Exactly one outcome is rolled per call. The == tests rely on Polymorph returning the
		// very literals it added: equal literals share one interned instance, so a string built at
		// runtime would match no branch and leave the polyp as it is.
		String Polyp_Morphs = this.Polymorph(blockstate, world, pos, random);
		if (Polyp_Morphs == "Whisperer"){
			// Single whisperer: only pos changes, with no scattering.
			world.m_7731_(pos, LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_(), 3);
		}
		else if( Polyp_Morphs == "Whisperer_patch"){
			
			// Patch branches share one pattern: pos becomes the target block first, then a fixed
			// number of tries pick random offsets and write another copy only where both checks
			// pass. The count is an upper bound, since failed checks or repeated offsets yield
			// fewer blocks; here up to 24 extra whisperers.
			world.m_7731_( pos , LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_() , 3);
			for( int index1 = 0 ; index1<24 ; index1 ++){
				// Each draw takes a new source from RandomSource.m_216327_(); the bounds -7 and 8
				// for X and Z and -2 and 1 for Y recur in every branch with patch in its name, so
				// those branches differ only in block and try count.
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				// The candidate spot is tested with m_46859_ and the block one below it with
				// m_60815_; both must hold, and && skips the second lookup when the first fails.
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_(), 3);
				}
			}
		}
		else if( Polyp_Morphs == "Whisperer_patch_small" ){
			world.m_7731_( pos , LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_() , 3);
			// Small whisperer patch: up to 7 extra tries.
			for( int index1 = 0 ; index1<7 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Spore_breather_patch"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
			
			// Spore breather patch: up to 24 extra tries.
			for( int index1 = 0 ; index1<24 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Spore_breather_patch_small"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
			
			for( int index1 = 0 ; index1<7 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Snares_patch_Small"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_49966_(), 3);
			
			// Small snare patch allows up to 7 tries; the large snare patch further down allows
			// 47.
			for( int index1 = 0 ; index1<7 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Sprouts_Small_patch"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS.get().m_49966_(), 3);
			
			// The small sprout patch tries only 3 times, the large one 7.
			for( int index1 = 0 ; index1<3 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Sprouts_Large_patch"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS.get().m_49966_(), 3);
			
			for( int index1 = 0 ; index1<7 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Snares_patch_Large"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_49966_(), 3);
			
			for( int index1 = 0 ; index1<47 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -7, 8);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -2, 1);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -7 , 8);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Spore_breather_Cluster"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
			
			// Cluster bounds are -4 and 4 across and -3 and 3 vertically, so its up to 17
			// breathers spread over less width but a taller band than a patch.
			for( int index1 = 0 ; index1<17 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -4, 4);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -3, 3);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -4 , 4);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Spore_breather_ClusterFuck"){
			world.m_7731_(pos, LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
			
			// Up to 121 tries with bounds -5 and 5 across and -3 and 3 vertically, the most tries
			// of any breather branch.
			for( int index1 = 0 ; index1<121 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -3, 3);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -5 , 5);
				
				
				if ( world.m_46859_( BlockPos.m_274561_( Xplus , Yplus , Zplus ) )  &&
						world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					world.m_7731_( BlockPos.m_274561_(Xplus, Yplus, Zplus), LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "SoulVents_small"){
			
			// Up to 65 vent tries; unlike the patch branches, nothing is written at pos first.
			for( int index1 = 0 ; index1<65 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -3, 3);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -5 , 5);
				// Yplus already carries its own vertical offset, so the vent's height relative to
				// pos sums both draws; for example Yplus = y + 2 and a second draw of -5 put the
				// vent at y - 3.
				int Yvent = Yplus + Mth.m_216271_(RandomSource.m_216327_(), -7, -3);
				
				// The tag is built by BlockTags.create on every try; a block carrying
				// forge:protected_blocks at the vent height cancels that try.
				if ( !world.m_8055_(BlockPos.m_274561_(Xplus, Yvent, Zplus)).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))) && world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					// The support check applies to the sampled spot, but the vent is placed 3 to 7
					// blocks below it, so the tag check is made on that lower block.
					// These vent branches leave the polyp itself in place, so it can roll again on
					// a later tick.
					world.m_7731_( BlockPos.m_274561_(Xplus, Yvent, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "SoulVents_large"){
			
			// Up to 160 tries over a wider area, with bounds -9 and 9 across and -4 and 4
			// vertically.
			for( int index1 = 0 ; index1<160 ; index1 ++){
				int Xplus =  x  +  Mth.m_216271_(RandomSource.m_216327_(), -9, 9);
				int Yplus = y + Mth.m_216271_(RandomSource.m_216327_(), -4, 4);
				int Zplus = z  +  Mth.m_216271_(RandomSource.m_216327_(), -9 , 9);
				int Yvent = Yplus + Mth.m_216271_(RandomSource.m_216327_(), -7, -6);
				
				if ( !world.m_8055_(BlockPos.m_274561_(Xplus, Yvent, Zplus)).m_204336_(BlockTags.create(new ResourceLocation("forge:protected_blocks"))) && world.m_8055_( BlockPos.m_274561_( Xplus , Yplus - 1 , Zplus      ) ).m_60815_() ){
					// Here the vent lands 6 or 7 blocks below the supported spot, on a block that
					// passed the tag check.
					world.m_7731_( BlockPos.m_274561_(Xplus, Yvent, Zplus), LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT.get().m_49966_(), 3);
				}
			}
		}
		else if ( Polyp_Morphs == "Spore_breather_single"){
			// Single spore breather: only pos changes.
			world.m_7731_(pos, LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_49966_(), 3);
		}
		else if ( Polyp_Morphs == "Snare_single"  ){
			// Single snare: only pos changes.
			world.m_7731_(pos, LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_49966_(), 3);
		}
		
		else if ( Polyp_Morphs == "Die"){
			// Die writes LIGHTBRINGERSOLID at pos and touches nothing else.
			world.m_7731_(pos, LightbringerInfectionModBlocks.LIGHTBRINGERSOLID.get().m_49966_(), 3);
			
		}
		else if ( Polyp_Morphs == "Cogitator" ){
			// Count_Y runs from -1 to 6, so each level from y + 1 down to y - 6 gets the default
			// state of Blocks.f_50016_ in the column and at one spot offset by draws with bounds
			// -1 and 1 on X and Z. Count_Y = 0 hits pos itself, so the polyp is among the blocks
			// overwritten.
			for( int Count_Y = -1 ; Count_Y <7 ; Count_Y++){
				world.m_7731_(BlockPos.m_274561_(x, y - Count_Y, z), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -1,1) , y - Count_Y, z + Mth.m_216271_(RandomSource.m_216327_(), -1 , 1)  ), Blocks.f_50016_.m_49966_(), 3);
			}
			// The cogitator goes at y - 8, two below the lowest column level written, y - 6.
			world.m_7731_(BlockPos.m_274561_(x, y - 8, z), LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get().m_49966_(), 3);
		}
		else if ( Polyp_Morphs == "Cogitator_deep" ){
			
			// Deep variant: Count_Y from -1 to 9 covers y + 1 to y - 9, and the cogitator goes at
			// y - 11.
			for( int Count_Y = -1 ; Count_Y <10 ; Count_Y++){
				world.m_7731_(BlockPos.m_274561_(x, y - Count_Y, z), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -1,1) , y - Count_Y, z + Mth.m_216271_(RandomSource.m_216327_(), -1 , 1)  ), Blocks.f_50016_.m_49966_(), 3);
			}
			world.m_7731_(BlockPos.m_274561_(x, y - 11, z), LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get().m_49966_(), 3);
		}
		else if ( Polyp_Morphs == "Cogitator_very_deep" ){
			
			// Very deep variant: levels y + 1 to y - 14, with the cogitator at y - 16; the two
			// writes per level come in the other order, but both still run on every level.
			for( int Count_Y = -1 ; Count_Y <15 ; Count_Y++){
				world.m_7731_(BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -1,1) , y - Count_Y, z + Mth.m_216271_(RandomSource.m_216327_(), -1 , 1)  ), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x, y - Count_Y, z), Blocks.f_50016_.m_49966_(), 3);
			}
			world.m_7731_(BlockPos.m_274561_(x, y - 16, z), LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get().m_49966_(), 3);
		}
		else if ( Polyp_Morphs == "Super_Structure"){
			// Math.random() lies in [0, 1), so this passes for about 1 roll in 100; otherwise the
			// call changes nothing and the polyp can roll again later.
			if (Math.random() >= 0.99){
			
			// The builder goes 31 blocks straight below pos, and the polyp itself stays.
			world.m_7731_(BlockPos.m_274561_(x, y - 31, z), LightbringerInfectionModBlocks.LIGHTBRINGER_CONVENTION_BUILDER.get().m_49966_(), 3);
			}
		}
	}
	/**
	 * Rebuilds the candidate list on every call, and each entry counts once, so a name listed
	 * twice is twice as likely. The six base entries are always added, so the list is never empty.
	 */
	public String Polymorph( BlockState blockstate , ServerLevel world , BlockPos pos , RandomSource random ){
		ArrayList<String> PolypMorphs = new ArrayList<String>();
		// Die is added here and once more for each cognition flag that is set, raising its share:
		// 1 in 6 with no flags, 3 in 14 with both cognition flags and nothing else.
		PolypMorphs.add("Die");
		PolypMorphs.add("Spore_breather_patch");
		PolypMorphs.add("Spore_breather_Cluster");
		PolypMorphs.add("Spore_breather_ClusterFuck");
		PolypMorphs.add("Spore_breather_patch_small");
		PolypMorphs.add("Spore_breather_single");
		
		if(LightbringerInfectionModVariables.WorldVariables.get(world).Cognition_Communication){
			PolypMorphs.add("Whisperer");
			PolypMorphs.add("Whisperer_patch");
			PolypMorphs.add("Whisperer_patch_small");
			
			PolypMorphs.add("Die");
		}

		
		if(LightbringerInfectionModVariables.WorldVariables.get(world).Cognition){
			PolypMorphs.add("Cogitator");
			PolypMorphs.add("Cogitator_deep");
			PolypMorphs.add("Cogitator_very_deep");
			
			PolypMorphs.add("Die");
		}

		
		// Snare and sprout entries come with no extra Die, so unlocking them lowers Die's share.
		if ( LightbringerInfectionModVariables.WorldVariables.get(world).Relentless_purification_2){
			PolypMorphs.add("Snare_single");
			PolypMorphs.add("Snares_patch_Small");
			PolypMorphs.add("Snares_patch_Large");
		}
		if ( LightbringerInfectionModVariables.WorldVariables.get(world).ExplosiveDeterance){
			PolypMorphs.add("Sprouts_Small_patch");
			PolypMorphs.add("Sprouts_Large_patch");
		}

		
		if ( LightbringerInfectionModVariables.WorldVariables.get(world).Superstructures ){
			PolypMorphs.add("Super_Structure");
		}
		
		// Soul vents join only at 2000 souls or more; 1999.9 still leaves them out.
		if ( LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_souls >= 2000D){
			PolypMorphs.add("SoulVents_small");
			PolypMorphs.add("SoulVents_large");	
		}
		// Math.random() stays below 1, so index ranges from 0 to size - 1. Example: six entries
		// and a draw of 0.2 give (int) 1.2 = 1, which is Spore_breather_patch.
		int index = (int) (Math.random() * PolypMorphs.size());
		return PolypMorphs.get(index);
	}
}
