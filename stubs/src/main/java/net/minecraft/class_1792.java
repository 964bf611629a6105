// Stand-in for the game's Item.
package net.minecraft;

public class class_1792 implements class_1935 {
	private final String name;
	private final int maxCount;

	/**
	 * The game's Item is built from a settings object, not from a name and a stack limit.
	 */
	public class_1792(String name, int maxCount) {
		this.name = name;
		this.maxCount = maxCount;
	}

	public int method_7882() {
		return maxCount;
	}

	@Override
	public String toString() {
		return name;
	}
}
