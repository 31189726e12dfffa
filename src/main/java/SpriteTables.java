// The tables of the sprite sheet /16.png.
public final class SpriteTables {
	// Cells {x, y, width, height}: 0 the hero, 1 and 2 targets.
	public static final int[][] cells = { { 0, 0, 16, 20 }, { 16, 0, 12, 12 }, { 28, 0, 16, 16 } };
	// Frames, each a list of parts {cell, x offset, y offset}. 0 to 3 are the targets; 11 standing,
	// 12 and 13 throwing, 14 moving left, 15 moving right.
	public static final int[][][] frames = {
		{ { 1, -6, -6 } }, { { 1, -6, -9 } }, { { 2, -8, -8 } }, { { 2, -8, -12 } },
		{}, {}, {}, {}, {}, {}, {},
		{ { 0, -8, -10 } }, { { 0, -8, -6 } }, { { 0, -8, -14 } }, { { 0, -10, -10 } }, { { 0, -6, -10 } }
	};
	// Animations, each a list of frames: 1 is the throw.
	public static final int[][] animations = { { 11 }, { 12, 12, 13, 11 } };
}
