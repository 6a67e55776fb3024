/* Stand-in for AndEngine's TextureManager: keeps the textures that were loaded (no GPU here). */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final List<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();

	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return !mTexturesLoaded.contains(pTexture) && mTexturesLoaded.add(pTexture);
	}
}
