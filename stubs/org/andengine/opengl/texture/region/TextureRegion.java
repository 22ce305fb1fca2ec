// Stand-in for AndEngine's TextureRegion: the size of the image it was made from.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final String mAssetPath;
	private final float mWidth, mHeight;

	public TextureRegion(final String pAssetPath, final float pWidth, final float pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	@Override
	public String toString() {
		return mAssetPath;
	}
}
