// Stand-in for AndEngine's Sound: keeps whether it plays, and at what rate and volume. No mixing.
package org.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private float mRate = 1, mVolume = 1;

	public void play() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setRate(final float pRate) { mRate = pRate; }
	public void setVolume(final float pVolume) { mVolume = pVolume; }
}
