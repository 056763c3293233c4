/*
 * A block type defined by its constructor's property chain alone, with no methods of its own.
 */
package net.fenvibex.lightbringer_infection.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class LightbringerWhispererBlock extends Block {
	public LightbringerWhispererBlock() {
		// m_60953_ gets a constant 9; m_60910_ and m_60955_ take no arguments.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(1f, 8f).m_60953_(s -> 9).m_60910_().m_60955_());
	}
}
