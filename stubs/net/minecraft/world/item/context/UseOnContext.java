// Stand-in for Minecraft 1.19.4 (host): an item used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class UseOnContext {
	private final Level level;
	private final Player player;
	private final ItemStack stack;
	private final BlockPos clickedPos;
	private final Direction face;
	private final Vec3 location;

	/**
	 * Takes the face and click point apart and no hand; Minecraft's takes a hand and a
	 * BlockHitResult.
	 */
	public UseOnContext(Level level, Player player, ItemStack stack, BlockPos clickedPos, Direction face, Vec3 location) {
		this.level = level;
		this.player = player;
		this.stack = stack;
		this.clickedPos = clickedPos;
		this.face = face;
		this.location = location;
	}

	public Level m_43725_() {
		return level;
	}

	public Player m_43723_() {
		return player;
	}

	public ItemStack m_43722_() {
		return stack;
	}

	public BlockPos m_8083_() {
		return clickedPos;
	}

	public Direction getClickedFace() {
		return face;
	}

	public Vec3 m_43720_() {
		return location;
	}
}
