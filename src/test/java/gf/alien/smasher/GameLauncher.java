package gf.alien.smasher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: Robolectric hosts MainActivity, and this plays the device's part. It reads
 * lines from standard input, "wait S" (the main looper runs for S seconds, in step with the clock)
 * and "tap X Y" (a touch at scene point X, Y, y up), and prints the game's state after each line.
 * At the end of its input it stops without destroying the activity (onDestroy ends the process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameLauncher {

	public static void main(String[] args) {
		boolean ok = true;
		for (Failure failure : JUnitCore.runClasses(GameLauncher.class).getFailures()) {
			System.out.println(failure.getTrace());
			ok = false;
		}
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View surface = surfaceOf(activity);
		System.out.println(state());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("wait") && words.length == 2) {
				for (long left = Math.round(Double.parseDouble(words[1]) * 1000); left > 0; left -= 20) {
					Thread.sleep(Math.min(20, left));
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, left)));
				}
			} else if (words[0].equals("tap") && words.length == 3) {
				tap(surface, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else {
				System.out.println("? use: wait S | tap X Y");
				continue;
			}
			System.out.println(state());
		}
	}

	/** The game surface: the first child of the frame layout that onSetContentView makes. */
	static View surfaceOf(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Touches the surface at scene point x, y (640 x 400, y up), turned into view pixels. */
	static void tap(View surface, float x, float y) {
		float px = x / 640 * surface.getWidth();
		float py = (1 - y / 400) * surface.getHeight();
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String state() {
		ResourcesManager game = ResourcesManager.getInstance();
		Scene scene = game.engine.getScene();
		StringBuilder out = new StringBuilder(((BaseScene) scene).getSceneType().name());
		out.append(" lives=").append(game.mLive).append(" level=").append(game.mLevel).append(" score=").append(game.mPoint);
		if (SFXManager.mMusic != null) {
			out.append(" music=").append(SFXManager.mMusic.isPlaying() ? "playing" : "paused");
		}
		describe(out.append(" |"), scene);
		if (scene.getChildScene() != null) {
			describe(out.append(" | over it:"), scene.getChildScene());
		}
		return out.toString();
	}

	private static void describe(StringBuilder out, Entity parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			out.append(' ').append(child instanceof Sprite ? ((Sprite) child).getTextureRegion().toString()
					: child instanceof Text ? "text:" + ((Text) child).getText() : "entity");
			if (child instanceof TiledSprite) {
				out.append('#').append(((TiledSprite) child).getCurrentTileIndex());
			}
			out.append(String.format("@%.0f,%.0f", child.getX(), child.getY()));
		}
	}
}
