import javax.microedition.lcdui.Graphics;

public final class Bullet {
	public static int weaponMode = 1;
	public int x, y, slot, phase, lift;

	public Bullet(int x, int y, int slot, int phase) {
		this.x = x;
		this.y = y;
		this.slot = slot;
		this.phase = phase;
	}

	public final void setPhase(int phase) {
		this.phase = phase;
	}

	public final void update() {
		// The bullet moves 8 pixels up each frame, and Game drops it once y falls below 0.
		y -= 8;
	}

	// Each cannon (slot 0 to 3) sits 4 pixels right of the one before.
	public final void draw(Graphics g) {
		// Slot 0 draws at x - 7 and slot 3 at x + 5.
		g.fillRect(x + slot * 4 - 7, y - lift, 3, 6);
	}
}
