/*
 * Draws a falling target from the shared static sprites animation, which must be assigned first.
 * Each moveDown call drops the target by 3 pixels, and collidesWith box-tests it against the hero,
 * playing sound 1 on a hit.
 */
import javax.microedition.lcdui.Graphics;

public final class Target  {

	public static Animation sprites;
	public int posX;
	public int posY;
	public int type;

	public Target(int posX, int posY, int type) {
		this.posX = posX;
		this.posY = posY;
		this.type = type;
	}

	public final void moveDown() {
		this.posY += 3;
	}

	public final void draw(Graphics g) {
		sprites.drawFrame(g, type, posX, posY, 0);
	}

	public final boolean collidesWith(QuestScene hero) {

		// Targets never collide while the level is paused.
		if (Level.paused)
			return false;

		int dx;
		int dy;

		if ((dx = hero.playerX - this.posX) < 0)
			dx = -dx;
		// The horizontal limit shrinks by a value from this type's first frame entry; with that
		// value at 10, the limit is 25.
		if (dx < 39 - sprites.frames[type][0][1]- 4) {
			if ((dy = hero.playerY + 12 - this.posY) < 0)
				dy = -dy;
			if (dy < 12 - sprites.frames[type][0][2]) {
				loopQuestMidlet.myGame.sound.play(1);
				return true;
			}
		}
		return false;
	}
}
