// Stand-in for the game's RegistryEntry: an entry and the tags it is in.
package net.minecraft;

import java.util.Set;

public interface class_6880<T> {
	boolean method_40220(class_6862<T> tag);

	static <T> class_6880<T> of(class_6862<?>... tags) {
		Set<class_6862<?>> in = Set.of(tags);
		return in::contains;
	}
}
