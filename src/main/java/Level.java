import java.util.Vector;

public final class Level {
	/**
	 * Game.run drops bullets once they pass the top of the screen.
	 */
	public static Vector bullets = new Vector(); // the live Bullets
	public static int stage; // 0 to 2, the row of QuestScene.spawnOrder
	/**
	 * Set by pauseApp and cleared by startApp.
	 */
	public static boolean paused;
}
