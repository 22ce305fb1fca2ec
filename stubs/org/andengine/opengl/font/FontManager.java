// Stand-in for AndEngine's FontManager: holds nothing, as nothing is drawn or mixed here.
package org.andengine.opengl.font;

public class FontManager {
}
