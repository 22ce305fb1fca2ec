/*
 * Checks the rules the game rests on: ResourcesManager's level-to-sheet and level-to-path tables,
 * ulitities.randInt, the stepping of SwitchableFixedStepEngine, and MainActivity's preference,
 * toast and ad-fallback helpers. MainActivity is launched before each test without GameTest's
 * landscape qualifier, so the regions and engine these checks read are in place.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The rules and helpers that the game rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final ResourcesManager game = ResourcesManager.getInstance();
	private MainActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void levelsOneToSixHaveTheirOwnSheetAndLaterLevelsOneOfThem() {
		List<Object> sheets = Arrays.asList(ResourcesManager.vcharacter, ResourcesManager.vcharacter2,
				ResourcesManager.vcharacter3, ResourcesManager.vcharacter4, ResourcesManager.vcharacter5,
				ResourcesManager.vcharacter6);
		for (int level = 1; level <= 6; level++) {
			// Levels 1 to 6 map one-to-one onto the six sheets. Later levels only have to return
			// one of them.
			assertSame(sheets.get(level - 1), game.getCharacter(level));
		}
		for (int level = 7; level < 200; level++) {
			assertTrue(sheets.contains(game.getCharacter(level)));
		}
		assertSame(ResourcesManager.vcharacter, game.getCharacterRamdom(0));
	}

	@Test
	public void pathsLastAsLongAsTheirLevelSays() {
		// Levels 1 to 4 match the durations of patterns 1 to 4, but level 5 lasts 11 s, the
		// duration of pattern 10 rather than pattern 5's 9 s.
		float[] fixed = { 7, 8, 6, 15, 11 };
		for (int level = 1; level <= 5; level++) {
			assertEquals(fixed[level - 1], game.getPath(level).getDuration(), 0);
		}
		float[] patterns = { 7, 8, 6, 15, 9, 7, 8, 6, 15, 11, 22, 9 };
		List<Float> durations = new ArrayList<>();
		for (int pattern = 1; pattern <= 12; pattern++) {
			durations.add(game.GetSequenceEntityModifier(pattern).getDuration());
			assertEquals(patterns[pattern - 1], durations.get(pattern - 1), 0);
		}
		// Pattern numbers outside 1 to 12 give null. getPath still returns a path for levels 0, 6,
		// 7 and 50, with one of the pattern durations.
		assertNull(game.GetSequenceEntityModifier(0));
		assertNull(game.GetSequenceEntityModifier(13));
		for (int level : new int[] { 0, 6, 7, 50 }) {
			SequenceEntityModifier path = game.getPath(level);
			assertNotNull(path);
			assertTrue(durations.contains(path.getDuration()));
		}
	}

	@Test
	public void randIntReachesBothEnds() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 2000; i++) {
			// randInt(1, 12) computes nextInt(12) + 1, that is 0..11 shifted to 1..12. With 2000
			// draws, a value that never shows up is vanishingly unlikely.
			int value = ulitities.randInt(1, 12);
			assertTrue(value >= 1 && value <= 12);
			seen.add(value);
		}
		assertEquals(12, seen.size());
	}

	@Test
	public void fixedStepEngineStepsWholeStepsAndCarriesTheRest() {
		EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, 640, 400));
		List<Float> steps = new ArrayList<>();
		IUpdateHandler record = new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				steps.add(pSecondsElapsed);
			}

			public void reset() {
			}
		};
		// 50 steps a second gives a step of 1e9 / 50 = 20,000,000 ns. The first 30 ms runs one
		// 0.02 s step and carries 10 ms. The next 30 ms brings the total to 40 ms, so two more
		// steps run and nothing is carried.
		SwitchableFixedStepEngine fixed = new SwitchableFixedStepEngine(options, 50, true);
		fixed.registerUpdateHandler(record);
		fixed.onUpdate(30000000L);
		assertEquals(Arrays.asList(0.02f), steps);
		fixed.onUpdate(30000000L);
		assertEquals(Arrays.asList(0.02f, 0.02f, 0.02f), steps);
		steps.clear();
		SwitchableFixedStepEngine free = new SwitchableFixedStepEngine(options, 50, false);
		free.registerUpdateHandler(record);
		// With fixed stepping off, the 30 ms goes through as one 0.03 s update.
		free.onUpdate(30000000L);
		assertEquals(Arrays.asList(0.03f), steps);
	}

	@Test
	public void intsAndBooleansLiveInSeparatePreferenceFiles() {
		// writeIntToSharedPreferences returns the value it wrote. Ints and booleans are kept
		// apart, so reading a key from the other kind gives the default, false or 0.
		assertEquals(5, MainActivity.writeIntToSharedPreferences("best", 5));
		MainActivity.writeBooleanToSharedPreferences("sound", true);
		assertEquals(5, MainActivity.getIntFromSharedPreferences("best"));
		assertTrue(MainActivity.getBooleanFromSharedPreferences("sound"));
		assertFalse(MainActivity.getBooleanFromSharedPreferences("best"));
		assertEquals(0, MainActivity.getIntFromSharedPreferences("sound"));
	}

	@Test
	public void chartboostFailureFallsBackToTheSmInterstitialLater() {
		// Tasks left over from the launch are run first. The stubbed Chartboost failure is posted
		// to the main looper, so the SMInterstitial log shows up only after the next idle, and
		// only once.
		shadowOf(getMainLooper()).idle();
		ShadowLog.clear();
		activity.ShowCBAds();
		assertTrue(ShadowLog.getLogsForTag("SMInterstitial").isEmpty());
		shadowOf(getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("SMInterstitial").size());
	}

	@Test
	public void toastAndMissingLevelData() {
		MainActivity.ShowToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		// A MainGameScence built here returns null for level 1's data.
		assertNull(new MainGameScence().parseJSONData(1));
	}
}
