// Stand-in for Minecraft (not the game): its TooltipDisplayComponent.
package net.minecraft;

public class class_10712 {
}
