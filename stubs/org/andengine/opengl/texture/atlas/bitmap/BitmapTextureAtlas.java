/* Stand-in for AndEngine's BitmapTextureAtlas, the one texture type of this stand-in: a size that images must fit. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
