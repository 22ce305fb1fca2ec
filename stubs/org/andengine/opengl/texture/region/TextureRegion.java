// Stand-in for AndEngine's TextureRegion: the size of the image it was made from, and its texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final String mAssetPath;
	private final float mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final String pAssetPath, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public ITexture getTexture() { return mTexture; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	@Override
	public String toString() {
		return mAssetPath;
	}
}
