/*
 * Runs the player side of a shooting scene: the hero's position and animation, the shot waiting to
 * be launched, and the skill cooldowns. start must run before update, because it loads image 16
 * and builds the hero animation. It also centres the player near the bottom and creates the first
 * shot. update is called once per frame with the Graphics to draw on. It advances a launched shot,
 * handles movement and launch input while IDLE, plays the throw animation while in ACTION, and
 * then expires cooldowns.
 */
import javax.microedition.lcdui.Graphics;

public final class QuestScene {
	public int state;
	public int playerX, playerY; //현재 플레이어의 좌표
	public Animation hero;
	public Bullet shot,
	//애니메이션 하고 있는 샷
	secondShot; //두번째로 쏘아 올린 샷.
	/**
	 * A value of -1 means the skill is not cooling down; any other value is the frame its cooldown
	 * started.
	 */
	public int[] cooldowns = new int[] { -1, -1, -1, -1, -1, -1};
	//각 스킬의 따른 재사용 딜레이 타임.
	public int[] cooldownLimits = new int[] { 90, 70, 1, 1, 50, 90};

	//플레이어 이동속도
	public static int moveSpeed;
	public boolean canLaunch; //쏠수있는지.
	
	/**
	 * Static, so the rotation position is shared by every scene until start resets it to 0.
	 */
	public static int spawnIndex = 0;
	
	//플레이어의 동작을 정의.
	static final int IDLE = 1; //대기
	static final int ACTION = 2; //슛을 쏜다.

	// 쏘아올린 미사일이 어느 포에서 나갈 것인지 저장하는 배열. 동일한포에서 미사일이 겹치지 않도록.
	public static final int[][] spawnOrder;
	
	static{
		// One row per stage; createShot indexes it with Level.stage, so the stage must be 0 to 2.
		spawnOrder = new int[][] {
				{ 2, 2,  0, 1, 1,  0, 0,  3, 3,  1, 1 },
				{ 2, 0,  2, 1, 0,  0, 1,  3, 3,  1, 1 },
				{ 2, 0,  1, 3, 1,  3, 2,  0 }
		  };
	}
	

	public final void clearHero() {
		hero = null;

		InputState.releaseImage(16);
	}

	public final void start() {
		InputState.loadImage(16);
		hero = new Animation(InputState.images[16],
				SpriteTables.cells, SpriteTables.frames,
				SpriteTables.animations);

		state = IDLE;

		playerX = Screen.centerX;
		playerY = Screen.height - 25;
		spawnIndex = 0;
		shot = createShot();
		canLaunch = true;
		moveSpeed =9;
	}

	public final Bullet createShot() {
		int slotNumber;
				
		// With more than six bullets out, slots rotate through the stage's row and wrap by its
		// length; on stage 2 (8 entries), spawnIndex 9 picks entry 1, which is slot 0.
		if(Level.bullets.size() > 6)
			slotNumber = spawnOrder[Level.stage][spawnIndex++ % spawnOrder[Level.stage].length];
		else
			slotNumber =  findLeastUsedSlot();
		
		return new Bullet(playerX, playerY + 4, slotNumber, 0);
	}
	
	/**
	 * 현재 미사일들이 어느 포에서 나간 것인지 세어 포의 번호를 고른다.
	 * @return 고른 포의 번호, 고를 수 없으면 0
	 */
	public static int findLeastUsedSlot(){
		int[] count = new int[6]; // this iterates on length to figure out the cannon numbers' occurrence.
		for(int i = 0; i < Level.bullets.size(); i++){
			count[((Bullet)Level.bullets.elementAt(i)).slot]++;
		}
		
		int cannonIndex = 1000, lowest = 1000;
		// Only slots 0 to 3 are compared, and slots with no bullets are skipped. Counts {2,1,0,1}
		// give slot 1, since ties keep the lower index. With no bullets out, the result is 0.
		for(int i = 0; i < 4; i++){
			if(count[i] != 0 && count[i] < lowest){
				lowest = count[i];
				cannonIndex = i;
			}
		}
		if(cannonIndex != 1000)
			return cannonIndex;
		return 0;
	}
	
	
	public final void update(Graphics g) {
		
		// A shot in phases 4 to 7 gains one phase per frame after drawing; at phase 8 it is drawn
		// but no longer incremented here.
		if(shot != null && shot.phase >= 4 && shot.phase <= 8 ){
			shot.update();
			if(shot != null) {
				shot.draw(g);
				if(shot.phase < 8 && shot.phase >= 4)
					shot.phase++;
			}
		}
		switch (state) {
		case IDLE:
			if (InputState.isKeyDown(16400) && !Level.paused) {
				// Clamped at 0; playerX 5 with speed 9 becomes 0.
				playerX = (playerX - moveSpeed > 0) ? playerX - moveSpeed : 0;
				// Only a shot still at phase 0 follows the player sideways.
				if(shot != null)
					if(shot.phase == 0)
						shot.x = playerX;
				if(secondShot != null)
					secondShot.x = playerX;
				drawAction(g, 14);
			} else if (InputState.isKeyDown(32832) && !Level.paused) {
				playerX = (playerX + moveSpeed > Screen.width) ? Screen.width : playerX + moveSpeed;
				if(shot != null)
					if(shot.phase == 0)
						shot.x = playerX;
				if(secondShot != null)
					secondShot.x = playerX;
				drawAction(g, 15);
			} else if (InputState.isKeyPressed(65568) && canLaunch && !Level.paused) {
				loopQuestMidlet.myGame.sound.play(4);
				drawAction(g, 11);
				state = ACTION;
				hero.play(1, 0, 1);	
				// Nothing in this class sets canLaunch back to true except start.
				canLaunch = false;
			} else {
				drawAction(g, 11);
			}
			if(secondShot != null)
				secondShot.draw(g);
			break;
		case ACTION:
			playHeroAnimation(g);
			break;
		}

		tickCooldowns();
	}

	private void tickCooldowns() {
		for (int i = 0; i < cooldowns.length; ++i) {
			// A cooldown started at frame 100 with limit 90 clears once frameCount reaches 191.
			if (cooldowns[i] >= 0
					&& cooldowns[i] + cooldownLimits[i] < InputState.frameCount) {
				switch (i) {
				case 0: case 1: case 4:
					Bullet.weaponMode = 1;
					break;
				default:
					break;
				}

				cooldowns[i] = -1;
			}
		}
	}

	private void drawAction(Graphics g, int anim) {
		hero.drawFrame(g, anim, playerX, playerY, 0);
		if(shot != null){
			if(shot.phase == 0)
				shot.draw(g);
		}
	}

	private void playHeroAnimation(Graphics g) {
		hero.advance();
		hero.draw(g, playerX, playerY);

		// Frames 0 and 1 raise the shot by 2 each frame. Frame 2 switches it to phase 4, so
		// update's phase handling takes over.
		if (hero.currentFrame != 0 && hero.currentFrame != 1) {
			if (hero.currentFrame == 2)
				if(shot != null){
					shot.setPhase(4);
					shot.draw(g);
				}
		} else {
			shot.lift += 2;
			shot.draw(g);
		}

		// Finishing the animation returns to IDLE without re-enabling launch.
		if (hero.finished) {
			state = IDLE;
		}
	}
}
