/* Stand-in for AndEngine's TiledTextureRegion: the tiles an animated sprite shows by index; as a region it is its first tile. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {

	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final TextureRegion... pTextureRegions) {
		super(pTexture, pTextureRegions[0].getTextureX(), pTextureRegions[0].getTextureY(), pTextureRegions[0].getWidth(),
				pTextureRegions[0].getHeight());
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public TextureRegion getTextureRegion(final int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
