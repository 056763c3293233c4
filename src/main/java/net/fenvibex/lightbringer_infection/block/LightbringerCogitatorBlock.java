/*
 * A block type defined only by its constructor's property chain, with no overrides.
 */
package net.fenvibex.lightbringer_infection.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class LightbringerCogitatorBlock extends Block {
	public LightbringerCogitatorBlock() {
		// m_60953_ gets the constant 12 for every block state.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(3f, 10f).m_60953_(s -> 12));
	}
}
