// Stand-in for AndEngine's SoundManager: holds nothing, as nothing is drawn or mixed here.
package org.andengine.audio.sound;

public class SoundManager {
}
