import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game extends Canvas implements Runnable {
	public Sound sound = new Sound();
	public QuestScene scene = new QuestScene();
	Image buffer;

	public Game() {
		Screen.width = getWidth();
		Screen.height = getHeight();
		Screen.centerX = Screen.width / 2;
		buffer = Image.createImage(Screen.width, Screen.height);
		scene.start();
		new Thread(this).start();
	}

	public final void run() {
		Graphics g = buffer.getGraphics();
		while (true) {
			g.setColor(0);
			g.fillRect(0, 0, Screen.width, Screen.height);
			g.setColor(0xFFFFFF);
			scene.update(g);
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
