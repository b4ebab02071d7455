// Stand-in for Minecraft 1.12.2: net.minecraft.util.math.BlockPos, only passed along here.
package net.minecraft.util.math;

/**
 * Holds no coordinates, unlike Minecraft's BlockPos.
 */
public class BlockPos {
}
