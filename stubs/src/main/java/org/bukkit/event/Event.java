/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.event;

public abstract class Event {
}
