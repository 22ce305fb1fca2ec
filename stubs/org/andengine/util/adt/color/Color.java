// Stand-in for AndEngine's Color: the one packed colour the game names.
package org.andengine.util.adt.color;

public class Color {
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
}
