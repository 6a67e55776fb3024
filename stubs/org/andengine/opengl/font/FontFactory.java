/* Stand-in for AndEngine's FontFactory: a font from a typeface in the assets. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
			final int pTextureHeight, final TextureOptions pTextureOptions, final AssetManager pAssetManager, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColorARGBPackedInt) {
		// Texture size, options and anti-aliasing are ignored here, whereas AndEngine renders
		// glyphs into such a texture.
		return new Font(pFontManager, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pColorARGBPackedInt);
	}
}
