// Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; its size is a tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final String pAssetPath, final float pWidth,
			final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pAssetPath, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
