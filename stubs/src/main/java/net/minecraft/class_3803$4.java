// Stand-in for the game's grindstone result slot.
package net.minecraft;

public class class_3803$4 {
	private final class_3803 field_16780;

	class_3803$4(class_3803 handler) {
		this.field_16780 = handler;
	}

	public void method_7667(class_1657 player, class_1799 stack) {
		field_16780.field_16772.method_5438(0).count = 0;
		field_16780.field_16772.method_5438(1).count = 0;
	}
}
