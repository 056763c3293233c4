// Stand-in for Minecraft 1.19.4 (host): who runs a command: level and permission level.
package net.minecraft.commands;

import net.minecraft.world.level.Level;

public class CommandSourceStack {
	private final Level level;
	private final int permission;

	public CommandSourceStack(Level level, int permission) {
		this.level = level;
		this.permission = permission;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public Level getUnsidedLevel() {
		return level;
	}
}
