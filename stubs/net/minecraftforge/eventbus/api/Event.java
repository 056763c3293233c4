// Stand-in for Forge 45 (host): the base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
