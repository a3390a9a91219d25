// Stand-in for Minecraft (not the game): its MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	public final String text;
	public class_124 color;
	public final List<class_5250> parts = new ArrayList<>(List.of(this));

	public class_5250(String text) {
		this.text = text;
	}

	public class_5250 method_27692(class_124 color) {
		this.color = color;
		return this;
	}

	/**
	 * Copies the sibling's parts now, where the game keeps the sibling itself.
	 */
	public class_5250 method_10852(class_2561 sibling) {
		parts.addAll(((class_5250) sibling).parts);
		return this;
	}

	public String getString() {
		return parts.stream().map(part -> part.text).reduce("", String::concat);
	}
}
