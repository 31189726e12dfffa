/*
 * The tests share static state with the running loop. Each test first syncs to a frame boundary,
 * then sets positions, stage or cooldowns directly before checking movement, throwing, culling,
 * cooldown expiry and slot choice.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

// Drives the real MIDlet, started headless; each step first waits for a frame to end.
public final class GameTest {
	static Game game;
	static QuestScene scene;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "loopQuestMidlet" });
		while (loopQuestMidlet.myGame == null)
			Thread.sleep(10);
		game = loopQuestMidlet.myGame;
		scene = game.scene;
		frames(1);
	}

	/**
	 * Polls every millisecond until the loop's frame counter has moved n frames past its value
	 * now.
	 */
	static void frames(int n) throws Exception {
		int end = InputState.frameCount + n;
		while (InputState.frameCount < end)
			Thread.sleep(1);
	}

	/**
	 * Presses and releases at once; pressed keeps the bit until the loop clears it, so the scene
	 * still sees one press.
	 */
	static void fire() throws Exception {
		frames(1);
		game.keyPressed(-5);
		game.keyReleased(-5);
	}

	@Test
	public void startsWithTheHeroAtTheBottomHoldingItsShot() {
		assertNotNull(InputState.images[16]);
		assertEquals(Screen.height - 25, scene.playerY);
		assertEquals(0, scene.shot.phase);
		assertEquals(scene.playerY + 4, scene.shot.y);
	}

	@Test
	public void movesAndStopsAtTheEdges() throws Exception {
		frames(1);
		scene.playerX = Screen.centerX;
		game.keyPressed(Canvas.KEY_NUM4);
		frames(2);
		assertTrue(scene.playerX < Screen.centerX);
		assertEquals(scene.playerX, scene.shot.x);
		// Twelve frames of holding from the centre must reach x = 0 and stay clamped there.
		frames(10);
		assertEquals(0, scene.playerX);
		game.keyReleased(Canvas.KEY_NUM4);
		game.keyPressed(-4);
		frames(22);
		game.keyReleased(-4);
		assertEquals(Screen.width, scene.playerX);
	}

	@Test
	public void throwPlaysTheThrowAndSendsTheShotUp() throws Exception {
		Bullet shot = scene.shot;
		fire();
		frames(1);
		assertEquals(2, scene.state);
		// Seven frames after the press, the shot is above the hero and the scene is back in state
		// 1.
		frames(6);
		assertTrue(shot.y < scene.playerY);
		assertEquals(1, scene.state);
	}

	@Test
	public void twoThrowsInARowBothBecomeLiveBullets() throws Exception {
		Bullet first = scene.shot;
		fire();
		frames(8);
		Bullet second = scene.shot;
		fire();
		frames(8);
		assertTrue(Level.bullets.contains(first));
		assertTrue(Level.bullets.contains(second));
	}

	@Test
	public void targetOnTheHeroIsDroppedButNotWhilePaused() throws Exception {
		Target hit = new Target(scene.playerX, scene.playerY + 9, 0);
		Target spared = new Target(scene.playerX, scene.playerY + 9, 0);
		frames(1);
		game.targets.addElement(hit);
		frames(1);
		assertFalse(game.targets.contains(hit));
		Level.paused = true;
		game.targets.addElement(spared);
		frames(1);
		Level.paused = false;
		assertTrue(game.targets.contains(spared));
	}

	@Test
	public void skillCooldownRunsOutAndResetsWeaponMode() throws Exception {
		frames(1);
		Bullet.weaponMode = 2;
		// The cooldown starts at the current frame; it must still hold after 50 frames and be
		// cleared, with weaponMode back to 1, by 52.
		scene.cooldowns[4] = InputState.frameCount;
		frames(50);
		assertEquals(2, Bullet.weaponMode);
		frames(2);
		assertEquals(-1, scene.cooldowns[4]);
		assertEquals(1, Bullet.weaponMode);
	}

	/**
	 * Fake live bullets at y 99999 stay on screen during a test, since each frame moves them up
	 * only 8.
	 */
	static void bullets(int[] slots) {
		Level.bullets.removeAllElements();
		for (int i = 0; i < slots.length; i++)
			Level.bullets.addElement(new Bullet(0, 99999, slots[i], 8));
	}

	@Test
	public void slotRules() throws Exception {
		frames(1);
		bullets(new int[] { 0, 0, 1 });
		assertEquals(1, QuestScene.findLeastUsedSlot());
		bullets(new int[] { 4, 5 });
		assertEquals(0, QuestScene.findLeastUsedSlot());
		bullets(new int[] { 0, 0, 0, 0, 0, 0, 0 });
		Level.stage = 2;
		QuestScene.spawnIndex = 7;
		// With stage 2, index 7 and seven bullets in slot 0, two successive shots take slots 0
		// then 2.
		assertEquals(0, scene.createShot().slot);
		assertEquals(2, scene.createShot().slot);
		Level.bullets.removeAllElements();
	}
}
