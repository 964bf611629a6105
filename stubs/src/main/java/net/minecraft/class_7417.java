// Stand-in for the game's TextContent.
package net.minecraft;

public interface class_7417 {
}
