// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockBreakEvent {
    private final Player player;
    private boolean cancelled;

    /**
     * Takes only the player, unlike Bukkit's constructor, which also takes the broken block.
     */
    public BlockBreakEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
