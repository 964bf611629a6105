// Stand-in for the game's MutableText: content and a formatting.
package net.minecraft;

public class class_5250 implements class_2561 {
	private final class_7417 content;
	private class_124 formatting;

	public class_5250(class_7417 content) {
		this.content = content;
	}

	@Override
	public class_7417 method_10851() {
		return content;
	}

	public class_5250 method_27692(class_124 formatting) {
		// The game merges each formatting into the text's style; this stub keeps only the last one
		// given.
		this.formatting = formatting;
		return this;
	}

	@Override
	public String toString() {
		return formatting == null ? content.toString() : content + " " + formatting;
	}
}
