// Stand-in for AndEngine's MusicManager: holds nothing, as nothing is drawn or mixed here.
package org.andengine.audio.music;

public class MusicManager {
}
