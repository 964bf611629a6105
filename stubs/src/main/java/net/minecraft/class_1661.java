// Stand-in for the game's PlayerInventory: keeps each stack it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
	public final List<class_1799> given = new ArrayList<>();

	public void method_7398(class_1799 stack) {
		given.add(stack);
	}
}
