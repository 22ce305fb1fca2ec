// Stand-in for AndEngine's TextureManager: holds nothing, as nothing is drawn or mixed here.
package org.andengine.opengl.texture;

public class TextureManager {
}
