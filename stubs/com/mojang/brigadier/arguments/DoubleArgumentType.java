// Stand-in for Brigadier (host): the double-valued argument type.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType();
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		String token = reader.readUnquotedString();
		if (token.isEmpty()) {
			throw CommandSyntaxException.at("Expected double", reader.getString(), start);
		}
		try {
			// Double.parseDouble also accepts forms like 1e5, NaN or 2d, which real Brigadier
			// rejects.
			return Double.parseDouble(token);
		} catch (NumberFormatException e) {
			reader.setCursor(start);
			throw CommandSyntaxException.at("Invalid double '" + token + "'", reader.getString(), start);
		}
	}
}
