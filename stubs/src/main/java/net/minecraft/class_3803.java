// Stand-in for the game's GrindstoneScreenHandler: its two inputs and its result slot.
package net.minecraft;

import java.util.List;

public class class_3803 extends class_1703 {
	final class_1263 field_16772;
	public final class_3803$4 result = new class_3803$4(this);

	public class_3803(class_1799 first, class_1799 second) {
		this.field_16772 = List.of(first, second)::get;
	}
}
