/*
 * Runs the game on a canvas with its own thread. Each loop clears an off-screen image, lets the
 * scene update and draw, moves and culls bullets and falling targets, then repaints and sleeps 50
 * ms. Key events set bits in the shared InputState masks, which the scene reads.
 */
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game extends Canvas implements Runnable {
	public Sound sound = new Sound();
	public QuestScene scene = new QuestScene();
	Vector targets = new Vector();
	Random random = new Random();
	Image buffer;

	public Game() {
		Screen.width = getWidth();
		Screen.height = getHeight();
		Screen.centerX = Screen.width / 2;
		buffer = Image.createImage(Screen.width, Screen.height);
		scene.start();
		Target.sprites = scene.hero;
		new Thread(this).start();
	}

	public final void run() {
		Graphics g = buffer.getGraphics();
		while (true) {
			g.setColor(0);
			g.fillRect(0, 0, Screen.width, Screen.height);
			g.setColor(0xFFFFFF);
			scene.update(g);
			// Walks backwards so that removing element i leaves the indices still to visit in
			// place.
			for (int i = Level.bullets.size() - 1; i >= 0; i--) {
				Bullet bullet = (Bullet) Level.bullets.elementAt(i);
				bullet.update();
				bullet.draw(g);
				if (bullet.y < 0)
					Level.bullets.removeElementAt(i);
			}
			// Once the held shot reaches phase 8, it joins the live bullets and a fresh shot
			// replaces it.
			if (scene.shot.phase == 8) {
				Level.bullets.addElement(scene.shot);
				scene.shot = scene.createShot();
				scene.canLaunch = true;
			}
			// One new target every 15 frames, so spawns are at least 750 ms apart given the 50 ms
			// sleep.
			if (InputState.frameCount % 15 == 0) // target frames 0 to 3
				targets.addElement(new Target(random.nextInt(Screen.width), 0, random.nextInt(4)));
			for (int i = targets.size() - 1; i >= 0; i--) {
				Target target = (Target) targets.elementAt(i);
				target.moveDown();
				target.draw(g);
				if (target.collidesWith(scene) || target.posY > Screen.height)
					targets.removeElementAt(i);
			}
			// Clearing pressed each frame makes isKeyPressed true for one frame per press, even if
			// the key was already released.
			InputState.pressed = 0;
			InputState.frameCount++;
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected final void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	private int maskOf(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			return 1 << keyCode - KEY_NUM0;
		switch (getGameAction(keyCode)) {
		case LEFT:
			return 1 << 14;
		case RIGHT:
			return 1 << 15;
		case FIRE:
			return 1 << 16;
		}
		return 0;
	}

	protected final void keyPressed(int keyCode) {
		InputState.held |= maskOf(keyCode);
		InputState.pressed |= maskOf(keyCode);
	}

	protected final void keyReleased(int keyCode) {
		InputState.held &= ~maskOf(keyCode);
	}
}
