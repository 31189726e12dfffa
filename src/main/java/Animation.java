/*
 * Draws sprites cut from one sheet image and steps through frame sequences: a frame lists parts
 * {cell, x offset, y offset}, a cell is {x, y, width, height}, and an animation lists frame
 * indices. Callers play(), then advance() each tick before draw().
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Animation {
	public int[][][] frames;
	public int currentFrame;
	public boolean finished;
	Image image;
	int[][] cells, animations;
	int animation, loops;

	public Animation(Image image, int[][] cells, int[][][] frames, int[][] animations) {
		this.image = image;
		this.cells = cells;
		this.frames = frames;
		this.animations = animations;
	}

	public final void drawFrame(Graphics g, int frame, int x, int y, int transform) {
		for (int i = 0; i < frames[frame].length; i++) {
			int[] part = frames[frame][i], cell = cells[part[0]];
			g.drawRegion(image, cell[0], cell[1], cell[2], cell[3], transform,
					x + part[1], y + part[2], Graphics.TOP | Graphics.LEFT);
		}
	}

	// The first advance() steps onto the first frame.
	public final void play(int animation, int first, int loops) {
		this.animation = animation;
		this.loops = loops;
		currentFrame = first - 1;
		finished = false;
	}

	public final void advance() {
		// At the last frame, loops counts down: play(1, 0, 1) on {12, 12, 13, 11} reaches index 3
		// after four calls, and the fifth sets finished while keeping index 3.
		if (currentFrame < animations[animation].length - 1)
			currentFrame++;
		else if (--loops > 0)
			currentFrame = 0;
		else
			finished = true;
	}

	public final void draw(Graphics g, int x, int y) {
		drawFrame(g, animations[animation][currentFrame], x, y, 0);
	}
}
