/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {

	private final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * The texture is not kept, unlike AndEngine's region, which returns it from getTexture.
	 */
	public TextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pWidth,
			final float pHeight) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getTextureX() {
		return mTextureX;
	}

	public float getTextureY() {
		return mTextureY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
