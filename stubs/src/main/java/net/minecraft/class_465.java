// Stand-in for the game's HandledScreen.
package net.minecraft;

public class class_465<T extends class_1703> {
	protected final T field_2797;

	public class_465(T handler) {
		this.field_2797 = handler;
	}
}
