/*
 * A block type defined only by its constructor's property chain, which ends with the argument-free
 * m_60999_ call; nothing is overridden.
 */
package net.fenvibex.lightbringer_infection.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class LightbroughtStoneBlock extends Block {
	public LightbroughtStoneBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56740_).m_60913_(1.5f, 6f).m_60999_());
	}
}
