/*
 * Item that plants a seed where it is used. When the block at the used position passes m_46859_
 * and the block one below passes m_60815_, it calls Retaliation.PreciseSeed there. It then adds 2
 * to the user's Lightbringer_reputation and 1 to the world's Lightbringer_reputation_ALL_PLAYERS,
 * syncs both, and takes one item from the stack.
 */
package net.fenvibex.lightbringer_infection.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.fenvibex.lightbringer_infection.Retaliation;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class LightbringerSeedsItem extends Item {
	public LightbringerSeedsItem() {
		// Properties are built with 64 through m_41487_ and with Rarity.COMMON.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		// Returns true for every stack and is marked client-only, so the server side never has
		// this override.
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The parent's result is not kept; the value returned below depends only on the placement
		// check.
		super.m_6225_(context);
		LevelAccessor world = context.m_43725_();
		// The double coordinates of the position become block positions, and the second check uses
		// y - 1, so a y of 64.0 tests the block at 63.
		if (world.m_46859_(BlockPos.m_274561_(context.m_43720_().f_82479_, context.m_43720_().f_82480_, context.m_43720_().f_82481_))
				&& world.m_8055_(BlockPos.m_274561_(context.m_43720_().f_82479_, context.m_43720_().f_82480_ - 1, context.m_43720_().f_82481_)).m_60815_()) {
			Retaliation.PreciseSeed(world, context.m_43720_().f_82479_, context.m_43720_().f_82480_, context.m_43720_().f_82481_);
			{
				// If the player has no such capability, ifPresent skips the +2, but the world-wide
				// +1 below still happens.
				context.m_43723_().getCapability(LightbringerInfectionModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Lightbringer_reputation += 2;
					capability.syncPlayerVariables(context.m_43723_());
				});
			}
			{
				LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_reputation_ALL_PLAYERS += 1;
				LightbringerInfectionModVariables.WorldVariables.get(world).syncData(world);
			}
			// Reached only after planting; when the check fails, FAIL is returned and the stack is
			// left untouched.
			context.m_43722_().m_41774_(1);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.FAIL;
	}
}
