/*
 * Loads three sound effects and one looping music track from assets/sfx once, using the engine and
 * activity held by ResourcesManager, and offers static calls to play, mute and pause them. The
 * private constructor fills the static fields, so getInstance must run before any play, pause or
 * mute call, or those fields are still null. The mute flag only affects playMusic, so unmuting
 * never restarts the music by itself.
 */
package gf.alien.smasher;

import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Single shared instance holding the sounds and the looping music from assets/sfx. It is created
 * on the first getInstance call, which needs the engine that prepareManager set.
 */
public class SFXManager {
	private static SFXManager INSTANCE;

	static Sound mClick, mDap, mDie;
	static Music mMusic;
	public static boolean mMusicMuted = false;

	private SFXManager() {
		// Both factories get the base path before anything loads, so the file names below are
		// relative to assets/sfx/.
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		try {
			mClick = SoundFactory.createSoundFromAsset(resourcesManager.engine.getSoundManager(), resourcesManager.activity, "click.wav");
			mDap = SoundFactory.createSoundFromAsset(resourcesManager.engine.getSoundManager(), resourcesManager.activity, "dap.wav");
			mDie = SoundFactory.createSoundFromAsset(resourcesManager.engine.getSoundManager(), resourcesManager.activity, "die.wav");
			mMusic = MusicFactory.createMusicFromAsset(resourcesManager.engine.getMusicManager(), resourcesManager.activity, "music.ogg");
			mMusic.setLooping(true);
		} catch (IOException e) {
			Log.v("Exception", "EX: " + e.getMessage());
		}
	}

	/**
	 * Synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized SFXManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SFXManager();
		}
		return INSTANCE;
	}

	/**
	 * Rate and volume are set on the shared Sound object, so they carry over to its next play.
	 */
	private static void play(Sound pSound, float pRate, float pVolume) {
		pSound.setRate(pRate);
		pSound.setVolume(pVolume);
		pSound.play();
	}

	public static void playClick(float pRate, float pVolume) {
		play(mClick, pRate, pVolume);
	}

	public static void playDap(float pRate, float pVolume) {
		play(mDap, pRate, pVolume);
	}

	public static void playDie(float pRate, float pVolume) {
		play(mDie, pRate, pVolume);
	}

	/** Muting pauses the music; unmuting leaves it to playMusic. */
	public static void setMusicMuted(boolean pMuted) {
		mMusicMuted = pMuted;
		if (pMuted) {
			pauseMusic();
		}
	}

	public void playMusic() {
		if (!mMusicMuted) {
			mMusic.play();
		}
	}

	public static void pauseMusic() {
		mMusic.pause();
	}
}
