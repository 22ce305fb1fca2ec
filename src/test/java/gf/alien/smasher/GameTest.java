/*
 * Each test launches MainActivity in landscape through Robolectric and drives it the way a player
 * would. run advances the main looper's clock, and tap touches the render surface at a scene point
 * through GameLauncher. The tests then check the current scene, the counters in ResourcesManager,
 * the SFXManager sounds and the ad views. startGame reaches play: it waits the two-second splash,
 * taps Play at 485,125, then taps the centre to clear the instructions. shown and character look
 * only at direct children of the current scene.
 */
package gf.alien.smasher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** One test for each thing the game does, each through MainActivity as a player starts and plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameTest {
	private final ResourcesManager game = ResourcesManager.getInstance();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the engine is already
		// running when a test begins, as the first test asserts.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void run(double seconds) {
		// idleFor moves the looper clock forward and runs every task due in that window; run(1.9)
		// is 1900 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	private void tap(float x, float y) {
		GameLauncher.tap(GameLauncher.surfaceOf(activity), x, y);
	}

	private Scene scene() {
		return game.engine.getScene();
	}

	private SceneManager.SceneType sceneType() {
		return ((BaseScene) scene()).getSceneType();
	}

	private List<Sprite> shown(TextureRegion region) {
		List<Sprite> sprites = new ArrayList<>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			// The region is compared by reference, so only sprites made from that exact region
			// count, and sprites in a child scene are not searched.
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	private AnimatedSprite character() {
		AnimatedSprite character = null;
		for (int i = 0; i < scene().getChildCount(); i++) {
			// The loop does not stop at a match, so the last AnimatedSprite child wins; it returns
			// null when there is none.
			if (scene().getChildByIndex(i) instanceof AnimatedSprite) {
				character = (AnimatedSprite) scene().getChildByIndex(i);
			}
		}
		return character;
	}

	/** Menu, Play, and the first tap that clears the instructions. */
	private void startGame() {
		run(2);
		tap(485, 125);
		tap(320, 200);
	}

	@Test
	public void launchShowsSplashWithEngineSurfaceAndBanner() {
		assertTrue(game.engine instanceof SwitchableFixedStepEngine);
		assertTrue(game.engine.isRunning());
		assertEquals(640, game.camera.getWidth(), 0);
		assertEquals(400, game.camera.getHeight(), 0);
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(activity.adView, frame.getChildAt(1));
		assertNotNull(MainActivity.tracker);
		assertNotNull(ResourcesManager.fontDefault);
		assertEquals(76, ResourcesManager.vcharacter6.getWidth(), 0);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, sceneType());
		assertEquals(1, shown(ResourcesManager.vLoading).size());
		// The texture is kept from before the unload so the test can show that the old one is
		// freed and the region now points at a reloaded one.
		ITexture before = ResourcesManager.vBgPlay.getTexture();
		game.unloadScreenAll();
		game.loadSplashScreen();
		assertFalse("unloading frees the atlases that a reload builds anew", before.isLoadedToHardware());
		assertTrue(ResourcesManager.vBgPlay.getTexture().isLoadedToHardware());
	}

	@Test
	public void menuFollowsSplashAfterTwoSecondsWithMusicAndBanner() {
		// getInstance must come first because mMusic is null until it runs. Pausing the music and
		// hiding the banner first means the later asserts prove that the menu itself starts the
		// music and shows the banner.
		SFXManager.getInstance();
		SFXManager.pauseMusic();
		activity.adView.setVisibility(View.GONE);
		// 1.9 s then 0.2 s brackets the switch: still the splash at 1.9 s, the menu at 2.1 s.
		run(1.9);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, sceneType());
		assertTrue(activity.isFirst);
		run(0.2);
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
		assertEquals(1, shown(ResourcesManager.menu_background_region).size());
		assertEquals(1, shown(ResourcesManager.vPlay).size());
		assertEquals(1, shown(ResourcesManager.vMore).size());
		assertTrue(SFXManager.mMusic.isPlaying());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertFalse("the first interstitial is skipped, later ones are shown", activity.isFirst);
	}

	@Test
	public void playStartsAFreshGame() {
		run(2);
		// Stopping the click first means isPlaying after the tap proves that the tap played it.
		SFXManager.mClick.stop();
		tap(485, 125);
		assertTrue(SFXManager.mClick.isPlaying());
		assertEquals(SceneManager.SceneType.SCENE_MAINGAME, sceneType());
		assertEquals(3, game.mLive);
		assertEquals(1, game.mLevel);
		assertEquals(0, game.mPoint);
		assertEquals(3, shown(ResourcesManager.mheart).size());
		assertEquals(1, shown(ResourcesManager.minstruction).size());
		assertTrue(SFXManager.mMusicMuted);
		assertFalse(SFXManager.mMusic.isPlaying());
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void moreSharesTheStoreLink() {
		run(2);
		SFXManager.mClick.stop();
		tap(490, 36);
		assertTrue(SFXManager.mClick.isPlaying());
		// Tapping More starts a chooser. The shared text sits in the Intent nested under
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=gf.alien.smasher",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void firstTapClearsInstructionsAndTheCharacterWalks() {
		run(2);
		tap(485, 125);
		run(1);
		// A second after Play, no character exists while the instructions are shown. One appears
		// only after the tap below.
		assertNull(character());
		tap(320, 200);
		assertTrue(shown(ResourcesManager.minstruction).isEmpty());
		run(0.02);
		AnimatedSprite character = character();
		assertSame(ResourcesManager.vcharacter, character.getTextureRegion());
		// The character starts near x 10 and is near 180 after 3 s, about 57 scene units a second.
		assertEquals(10, character.getX(), 2);
		assertEquals(100, character.getY(), 0);
		run(3);
		assertEquals(180, character.getX(), 5);
		// Tiles below 20 are used while walking. After a smash the victim reaches 20 or more and
		// ends on 28.
		assertTrue(character.getCurrentTileIndex() < 20);
	}

	@Test
	public void dropSmashesOnlyUnderTheMachineAndOneAtATime() throws InterruptedException {
		startGame();
		run(1);
		tap(420, 100); // the character is near x 67: a miss
		run(0.2);
		assertEquals(0, game.mPoint);
		// After the miss the machine stays down at y 185. Once it rises it is back at y 325.
		assertEquals(185, shown(ResourcesManager.vmachine).get(0).getY(), 1);
		SFXManager.mDap.stop();
		tap(420, 100); // the machine is still down: nothing happens
		assertFalse(SFXManager.mDap.isPlaying());
		// The sleep lets real time pass as well as the looper clock, as GameLauncher's wait
		// command also does.
		Thread.sleep(1500); // the machine rises one second after the drop
		run(1.1);
		assertEquals(325, shown(ResourcesManager.vmachine).get(0).getY(), 1);

		run(3.8); // 6.1 s after the start: the character is about to pass under the machine
		AnimatedSprite victim = character();
		SFXManager.mDie.stop();
		tap(420, 100);
		assertTrue(SFXManager.mDap.isPlaying());
		run(0.15);
		assertTrue(SFXManager.mDie.isPlaying());
		// One smash gives one point and moves to level 2, and the next character uses the level-2
		// sheet.
		assertEquals(1, game.mPoint);
		assertEquals(2, game.mLevel);
		// This relies on the score Text being the scene's seventh child.
		assertEquals("1", ((Text) scene().getChildByIndex(6)).getText());
		run(0.5);
		assertTrue(victim.getCurrentTileIndex() >= 20);
		assertSame(ResourcesManager.vcharacter2, character().getTextureRegion());
		run(1);
		assertEquals(28, victim.getCurrentTileIndex());
		Thread.sleep(1500);
		run(1.1);
		assertEquals(1, game.mCheckMachine);
	}

	@Test
	public void eachEscapeCostsALifeAndTheThirdEndsTheGame() {
		startGame();
		// The paths of levels 1, 2 and 3 last 7, 8 and 6 s (see RulesTest). Each escape costs a
		// life and raises the level, so after 7 + 8 + 6 = 21 s the third escape returns to the
		// menu.
		run(7);
		assertEquals(2, game.mLive);
		assertEquals(2, game.mLevel);
		assertEquals(2, shown(ResourcesManager.mheart).size());
		// The hearts sit at x 20 and 50. Losing a life removes the last one, leaving the heart at
		// 20.
		assertEquals(50, shown(ResourcesManager.mheart).get(1).getX(), 0);
		assertSame(ResourcesManager.vcharacter2, character().getTextureRegion());
		run(8);
		assertEquals(1, game.mLive);
		assertEquals(20, shown(ResourcesManager.mheart).get(0).getX(), 0);
		assertEquals(1, shown(ResourcesManager.mheart).size());
		run(6);
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
	}

	@Test
	public void musicButtonFlipsMuteAndItsTile() {
		startGame();
		TiledSprite button = (TiledSprite) shown(ResourcesManager.vmusic).get(0);
		// 613,380 is the music button. The game starts muted, so the first tap unmutes and shows
		// tile 0, and the second tap mutes again and shows tile 1.
		tap(613, 380);
		assertFalse(SFXManager.mMusicMuted);
		assertTrue(SFXManager.mMusic.isPlaying());
		assertEquals(0, button.getCurrentTileIndex());
		tap(613, 380);
		assertTrue(SFXManager.mMusicMuted);
		assertFalse(SFXManager.mMusic.isPlaying());
		assertEquals(1, button.getCurrentTileIndex());
	}

	@Test
	public void pauseFreezesTheGameUntilPlay() {
		startGame();
		run(1);
		// 566,378 is the pause button. Pausing sets a child scene over the game and freezes the
		// character until the centre tap removes it.
		tap(566, 378);
		assertNotNull(scene().getChildScene());
		float x = character().getX();
		run(1);
		assertEquals(x, character().getX(), 0);
		tap(320, 200);
		assertNull(scene().getChildScene());
		run(1);
		// More than 40 units in one second after resuming matches the walking speed of about 57 a
		// second.
		assertTrue(character().getX() > x + 40);
		assertEquals(0, game.mPoint);
	}

	@Test
	public void activityBackPauseAndStop() {
		run(2);
		// Pausing the activity stops the music and the engine. Resuming restarts the engine, and
		// back finishes the activity.
		controller.pause();
		assertFalse(SFXManager.mMusic.isPlaying());
		assertFalse(game.engine.isRunning());
		controller.resume();
		assertTrue(game.engine.isRunning());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstStopSkipsTheInterstitial() {
		assertTrue(activity.isFirst);
		// A pause and stop with no interstitial shown yet clears isFirst.
		controller.pause().stop();
		assertFalse(activity.isFirst);
	}
}
