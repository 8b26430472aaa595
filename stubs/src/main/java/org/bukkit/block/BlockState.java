// Stand-in for Bukkit 1.7's BlockState: what a block holds beside its type.
package org.bukkit.block;

public class BlockState {
}
