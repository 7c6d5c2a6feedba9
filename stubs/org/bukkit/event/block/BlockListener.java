// Stand-in for the Bukkit API: the base of a block listener.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
}
