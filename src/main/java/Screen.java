/**
 * Shared screen width, height and horizontal centre, set by Game's constructor.
 */
public final class Screen {
	public static int width, height, centerX;
}
