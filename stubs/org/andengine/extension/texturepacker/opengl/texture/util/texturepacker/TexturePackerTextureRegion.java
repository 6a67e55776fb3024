/* Stand-in for the TexturePacker extension's region: one textureregion of a pack. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {

	public TexturePackerTextureRegion(final BitmapTextureAtlas pTexture, final int pX, final int pY, final int pWidth,
			final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}
}
