/*
 * Lifecycle hooks: startApp creates the single Game only on the first call and shows it, pauseApp
 * sets Level.paused, and destroyApp calls the scene's clearHero.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class loopQuestMidlet extends MIDlet {
	public static Game myGame;

	public final void startApp() {
		Level.paused = false;
		if (myGame == null)
			myGame = new Game();
		Display.getDisplay(this).setCurrent(myGame);
	}

	public final void pauseApp() {
		Level.paused = true;
	}

	public final void destroyApp(boolean unconditional) {
		myGame.scene.clearHero();
	}
}
