// Stand-in for Brigadier (host): registers command trees and executes input against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			if (node != root) {
				boolean space = reader.peek() == ' ';
				if (space) {
					reader.skip();
				}
				if (!space || node.getChildren().isEmpty()) {
					throw CommandSyntaxException.at("Incorrect argument for command", input, reader.getCursor());
				}
			}
			int start = reader.getCursor();
			CommandNode<S> next = null;
			CommandSyntaxException parseError = null;
			// Children are tried in insertion order and the first that parses wins, with no
			// backtracking; real Brigadier parses every usable child and keeps the best result.
			for (CommandNode<S> child : node.getChildren()) {
				reader.setCursor(start);
				if (!child.canUse(source)) {
					continue;
				}
				try {
					if (child.parse(reader, arguments)) {
						next = child;
						break;
					}
				} catch (CommandSyntaxException e) {
					if (parseError == null) {
						parseError = e;
					}
				}
			}
			if (next == null) {
				reader.setCursor(start);
				if (parseError != null) {
					throw parseError;
				}
				throw CommandSyntaxException.at(node == root ? "Unknown command" : "Incorrect argument for command", input, start);
			}
			node = next;
		}
		if (node.getCommand() == null) {
			throw CommandSyntaxException.at("Unknown or incomplete command, see below for error", input, reader.getCursor());
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
