// Stand-in for Minecraft's TooltipDisplayComponent (not the game): empty.
package net.minecraft;

public class class_10712 {
}
