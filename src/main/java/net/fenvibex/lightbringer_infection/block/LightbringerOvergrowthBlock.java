/*
 * Defines a hanging overgrowth that extends one segment at a time and reshapes itself by how many
 * of its own blocks hang beneath it. Its state has three 0–1 properties: TICKING is what m_6724_
 * reports, CANPROCREATE decides whether m_213897_ places a new segment below, and POSIT picks the
 * outline in m_5940_. Each new segment draws its CANPROCREATE from gamble(), so a chain stops
 * growing at random. m_6861_ recounts the segments below after any neighbour change and flips
 * POSIT and TICKING. Both m_6807_ and m_6861_ remove a segment whenever m_46859_ holds for the
 * position above it.
 */
package net.fenvibex.lightbringer_infection.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fenvibex.lightbringer_infection.LightbringerInfectionMod;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;

public class LightbringerOvergrowthBlock extends Block {
	public static final IntegerProperty POSIT = IntegerProperty.m_61631_("posit", 0, 1);
	public static final IntegerProperty CANPROCREATE = IntegerProperty.m_61631_("canprocreate", 0, 1);
	public static final IntegerProperty TICKING = IntegerProperty.m_61631_("ticking", 0, 1);
	public LightbringerOvergrowthBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(0.2f, 0).m_60953_(s -> 6)
				.m_60999_().m_60910_().m_60955_().m_60977_().m_60982_((bs, br, bp) -> true)
				.m_60991_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false).m_60977_());
		// Defaults are POSIT 0, CANPROCREATE 1 and TICKING 1, so a segment placed directly starts
		// out as a growing tip.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(POSIT,0).m_61124_(CANPROCREATE,1).m_61124_(TICKING,1));
	}
	
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
		
	}
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
     }



     @SuppressWarnings("deprecation")
 	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
         return 0;
      }


 	/**
 	 * Reports every segment as climbable for any entity, whatever its state.
 	 */
 	public boolean isLadder(BlockState state, LevelReader world, BlockPos pos, LivingEntity entity) {
         return true;
     }
 	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}


	/**
	 * POSIT 0 gives a 6-wide column centred in the block (5 to 11 on x and z) and POSIT 1 an
	 * 8-wide one (4 to 12). Both are full height.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		if (state.m_61143_(POSIT) == 0)
			return Block.m_49796_(5, 0, 5, 11, 16, 11);
		if (state.m_61143_(POSIT) == 1)
			return Block.m_49796_(4, 0, 4, 12, 16, 12);
		if (state.m_61143_(POSIT) == 2)
			return Block.m_49796_(4, 0, 4, 12, 16, 12);
		if (state.m_61143_(POSIT) == 3)
			return Block.m_49796_(2, 0, 2, 14, 16, 14);
		if (state.m_61143_(POSIT) == 4)
			return Block.m_49796_(1, 0, 1, 15, 16, 15);
		return Block.m_49796_(1, 0, 1, 15, 16, 15);
	}
	
	
	public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
		return 6;
	}

	/**
	 * All three properties must be registered here, or the m_61124_ and m_61143_ calls on them
	 * elsewhere in this class would have no property to act on.
	 */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(TICKING);
		builder.m_61104_(POSIT);
		builder.m_61104_(CANPROCREATE);

	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Only when the parent drop list is empty is a single overgrowth item returned instead.
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_OVERGROWTH.get()));
	}	
	
	
	 @Override
     public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
	 super.m_213897_(blockstate, world, pos, random);
	 int i = pos.m_123341_();
	 int j = pos.m_123342_();
	 int k = pos.m_123343_();
	 // Growth needs both CANPROCREATE 1 on this segment and m_46859_ to hold one block below.
	 // Without the second check the new state would overwrite whatever is there.
	 if (blockstate.m_61143_(CANPROCREATE) == 1 && world.m_46859_(BlockPos.m_274561_(i, j - 1, k))) {
			BlockPos pos_dwn = BlockPos.m_274561_(i, j -1, k);
			  // The new segment takes its CANPROCREATE from gamble(). Starting from a tip with
			  // CANPROCREATE 1, the chance of two more segments growing after the next one is 0.5
			  // × 0.5 = 0.25.
			  world.m_7731_(pos_dwn, (LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH.get().m_49966_().m_61124_(CANPROCREATE, gamble())), 3);
		}
		

	 
	 }
     
     
		/**
		 * Returns true only when TICKING is 1, so segments that m_6861_ marks as having others
		 * below report 0 here.
		 */
		public boolean m_6724_(BlockState state) {
			if (state.m_61143_(TICKING) == 1)
				return true;
	        return false;
			
		}
		
		

	 /**
	  * When the reader is a LevelAccessor, placement depends on execute(). Otherwise the parent
	  * rule decides.
	  */
	 public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
			if (worldIn instanceof LevelAccessor world)
				return execute(world, pos, blockstate);
			return super.m_7898_(blockstate, worldIn, pos);
			
		}
	   
	   /**
	    * Allows the position only when the block above passes m_60815_ or is itself an overgrowth
	    * segment. This lets a chain hang from a solid block or from another segment.
	    */
	   public static boolean execute(LevelAccessor world, BlockPos pos, BlockState blockstate) {
	 	BlockState aboveState = world.m_8055_(pos.m_7494_());
	     if (aboveState.m_60815_()) {
	       return true;
	     }
	     else if (aboveState.m_60734_()==LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH.get())
	     {
		   return true;
	     }
	     
		return false;
	  }
	 
	 @Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// A segment placed with m_46859_ true above it is removed at once through m_46961_ with
		// drops.
		if (world.m_46859_(pos.m_7494_())) {	
							world.m_46961_(pos, true);
			}
		}
	 
	 @SuppressWarnings("deprecation")
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
	        super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
	        
	              
	        	if (world.m_46859_(pos.m_7494_()))
				{
	        		
					// The removal is queued for one tick later rather than done inside the
					// neighbour update. After m_46961_, m_46672_ is called with whatever block
					// then sits at pos.
					LightbringerInfectionMod.queueServerWork(1, () -> {
							world.m_46961_(pos, true);
							world.m_46672_(pos, world.m_8055_(pos).m_60734_());
					});
				}
				
	        //Activation toggle
	        	BlockState currentstate = world.m_8055_(pos);
				int count = 0;
				// Counts unbroken segments at pos.m_6625_(1) through pos.m_6625_(4) and stops at
				// the first non-match. For example, two segments and then stone gives count 2.
				// Only the split between zero and at least one matters below.
				for (int i = 1; i <= 4; i++) {
				if (world.m_8055_(pos.m_6625_(i)).m_60734_() != this) break;
				    count++; 
				}

				
				// With nothing below, the segment becomes a thin ticking tip (POSIT 0, TICKING 1).
				// With one or more below, it becomes a wider non-ticking stem (POSIT 1, TICKING
				// 0). CANPROCREATE is carried over unchanged in both cases.
				if (count == 0) world.m_7731_(pos, currentstate.m_61124_(POSIT, 0).m_61124_(TICKING, 1).m_61124_(CANPROCREATE, currentstate.m_61143_(CANPROCREATE)), 3);
				
				else if (count >=1) world.m_7731_(pos, currentstate.m_61124_(POSIT, 1).m_61124_(TICKING, 0).m_61124_(CANPROCREATE, currentstate.m_61143_(CANPROCREATE)), 3);
				
				
				
				
	    }
	 
	 
	 /**
	  * Math.random() lies in [0, 1), so values from 0.5 up return 0 and values below return 1,
	  * each about half the time.
	  */
	 int gamble() {
		 if (Math.random() >= 0.5) {
			 return 0;
		 }
		 else {
			 return 1;
		 }
		 
	 }
	 
}
