/*
 * Holds an execute method that takes no arguments and does nothing.
 */
package net.fenvibex.lightbringer_infection.procedures;

public class PolypUpdateTickProcedure {
	public static void execute() {
	}
}
