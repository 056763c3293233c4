/*
 * Defines a flower-like snare that can stand only on lightbrought stone or soil and poisons
 * creatures that touch it. When m_7892_ fires for an entity, intoxicate() checks the entity tag,
 * the world's Cognition flag and the player's reputation. It then calls toxin(), which always
 * applies MARKED_FOR_DEATH to a living entity. The purification world flags add stronger or weaker
 * effects on top, and the Kinematics perk adds a retaliation at the block. It also burns readily
 * and drops seeds when the parent drop list is empty.
 */
package net.fenvibex.lightbringer_infection.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.fenvibex.lightbringer_infection.Retaliation;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class LightbringerSnareBlock extends FlowerBlock {
	public LightbringerSnareBlock() {
		// The effect supplier and duration of 100 feed the FlowerBlock parent. m_53522_ returns
		// the same 100.
		super(() ->  MobEffects.f_19596_, 100, BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60918_(SoundType.f_56740_).m_60913_(1.0f, 0).m_60982_((bs, br, bp) -> true)
				.m_60991_((bs, br, bp) -> true).m_60956_(0.325f).m_60967_(0.325f).m_60953_(s -> 7).m_60910_());
	}

	@Override
	public int m_53522_() {
		return 100;
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		// 100 flammability and 60 spread speed are returned for every face and state.
		return 100;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 60;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Falls back to a stack of three seeds only when the parent drop list is empty.
		return Collections.singletonList(new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_SEEDS.get(), 3));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		
		intoxicate(world, entity, pos);
	}
	
	public void intoxicate(Level world, Entity entity, BlockPos pos) {
			// Entities whose type is in the lightbringer_entities tag are always ignored.
			if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("lightbringer_infection:lightbringer_entities"))))	{	
				// When Cognition is on, players with reputation 1000 or more are spared, while
				// other players and all non-players are poisoned. When it is off, every untagged
				// entity is poisoned.
				if (LightbringerInfectionModVariables.WorldVariables.get(world).Cognition) {
					if (entity instanceof Player) {
						// If the capability is absent, a fresh PlayerVariables supplies the
						// reputation to compare.
						if (entity.getCapability(LightbringerInfectionModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightbringerInfectionModVariables.PlayerVariables()).Lightbringer_reputation < 1000) {
							toxin(world, entity, pos);	
							}
						}
					else {
						toxin(world, entity, pos);
					}
			}
				else {
					toxin(world, entity, pos);
				}
		}
	}

	
	public void toxin(Level world, Entity entity_input, BlockPos pos) {
		// Entities that are not LivingEntity get nothing.
		if (entity_input instanceof LivingEntity entity) {
			// Applied before the flag checks, so any living target gets MARKED_FOR_DEATH for 2000
			// ticks even when neither purification flag is set.
			entity.m_7292_(new MobEffectInstance(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get(), 2000, 0, false, false));
			// Relentless_purification_2 is checked first and wins when both flags are set. It uses
			// amplifiers 2 and 1 against 1 and 0, all lasting only 3 ticks.
			if (LightbringerInfectionModVariables.WorldVariables.get(world).Relentless_purification_2) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 3, 2, false, true));
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 3, 1, false, true));
			}
			else if (LightbringerInfectionModVariables.WorldVariables.get(world).Relentless_purification) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 3, 1, false, true));
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 3, 0, false, true));
			}
			else {
				// Returning here also skips the Kinematics check, so retaliation happens only when
				// a purification flag is set.
				return;
			}
			//Perk - Kinematics
			if (LightbringerInfectionModVariables.WorldVariables.get(world).Kinematics) {
				// The retaliation receives the snare's own block coordinates, not the entity's.
				Retaliation.Retaliation(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			}
		}
	}
	
	@Override
	public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
		return groundState.m_60713_(LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get()) || groundState.m_60713_(LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL.get());
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Survival is judged by the block at pos.m_7495_(), passed through m_6266_. Any other
		// ground fails.
		BlockPos blockpos = pos.m_7495_();
		BlockState groundState = worldIn.m_8055_(blockpos);
		return this.m_6266_(groundState, worldIn, blockpos);
	}

}
