// Stand-in for Minecraft (not the game): its Formatting.
package net.minecraft;

/**
 * toString gives a colour name, not the game's format code.
 */
public enum class_124 {
	field_1058("dark_blue"), field_1077("dark_green"), field_1064("dark_purple"), field_1065("gold"),
	field_1080("gray"), field_1063("dark_gray"), field_1078("blue"), field_1060("green"), field_1075("aqua"),
	field_1061("red"), field_1076("light_purple"), field_1054("yellow"), field_1068("white");

	private final String colour;

	class_124(String colour) {
		this.colour = colour;
	}

	@Override
	public String toString() {
		return colour;
	}
}
