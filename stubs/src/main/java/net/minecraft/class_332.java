// Stand-in for the game's DrawContext: records each draw, its kind and its arguments, as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> draws = new ArrayList<>();

	private void record(Object... parts) {
		StringBuilder line = new StringBuilder();
		for (Object part : parts) line.append(line.length() == 0 ? "" : " ").append(part);
		draws.add(line.toString());
	}

	public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
		record("sprite", sprite.method_12832(), x, y, width, height);
	}

	public void method_51440(class_327 textRenderer, class_5348 text, int x, int y, int width, int color) {
		record("wrapped", text, x, y, width, color);
	}

	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		record("text", text, x, y, color);
		return x + textRenderer.method_1727(text);
	}

	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		record("line", text, x, y, color, shadow);
		// The width here comes from the text's toString, key and formatting included, not from the
		// drawn words as in the game.
		return x + textRenderer.method_1727(text.toString());
	}

	public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
		record("tooltip", lines, x, y);
	}
}
