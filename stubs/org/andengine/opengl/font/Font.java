// Stand-in for AndEngine's Font: nothing to load without GL.
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}
}
