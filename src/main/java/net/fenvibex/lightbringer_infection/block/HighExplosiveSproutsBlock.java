/*
 * A block type defined only by its constructor's property chain, with no methods overridden.
 */
package net.fenvibex.lightbringer_infection.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class HighExplosiveSproutsBlock extends Block {
	public HighExplosiveSproutsBlock() {
		// The lambda ignores its state argument, so m_60953_ yields 7 for every state.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(0.2f, 0f).m_60953_(s -> 7).m_60910_().m_60955_());
	}
}
