// Bukkit API stand-in (handlers match the exact event class).
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockBreakEvent {
    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
