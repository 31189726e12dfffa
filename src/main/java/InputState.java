import java.io.IOException;
import javax.microedition.lcdui.Image;

public final class InputState {
	public static Image[] images = new Image[17]; // by resource id: /<id>.png
	/**
	 * Raised once per frame, only by Game.run.
	 */
	public static int frameCount;
	// Key masks: bit n for the digit key n, bit 14 LEFT, 15 RIGHT, 16 FIRE.
	static int held, pressed;

	/**
	 * A missing or unreadable image leaves images[id] as it was, which is null if it was never
	 * loaded.
	 */
	public static final void loadImage(int id) {
		try {
			images[id] = Image.createImage("/" + id + ".png");
		} catch (IOException e) {
		}
	}

	public static final void releaseImage(int id) {
		images[id] = null;
	}

	public static final boolean isKeyDown(int mask) {
		return (held & mask) != 0;
	}

	public static final boolean isKeyPressed(int mask) {
		return (pressed & mask) != 0;
	}
}
