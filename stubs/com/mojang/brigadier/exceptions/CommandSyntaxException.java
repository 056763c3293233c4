// Stand-in for Brigadier (host): the checked error for bad command input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommandSyntaxException(String message) {
		super(message);
	}

	public static CommandSyntaxException at(String what, String input, int position) {
		return new CommandSyntaxException(what + " at position " + position + ": " + input.substring(0, position) + "<--[HERE]");
	}
}
