/*
 * Stand-in for the TexturePacker extension's loader. Reads a pack from the assets in this form:
 * <texture file="sheet.png" width="384" height="128">
 *   <textureregion id="0" x="0" y="0" width="64" height="64"/> ...
 * </texture>
 * The sheet is looked for beside the XML and must be there.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {

	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws Exception {
		final Element texture;
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		// The sheet is only opened to check that it exists and its pixels are never read, unlike
		// the extension, which loads the image into the texture.
		pAssetManager.open(mAssetBasePath + texture.getAttribute("file")).close();
		// Filtering is fixed at BILINEAR here, whereas the extension's parser takes texture
		// options from attributes in the XML.
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, intOf(texture, "width"), intOf(texture, "height"),
				TextureOptions.BILINEAR);
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			final Element region = (Element) regions.item(i);
			library.put(intOf(region, "id"), new TexturePackerTextureRegion(atlas, intOf(region, "x"), intOf(region, "y"),
					intOf(region, "width"), intOf(region, "height")));
		}
		return new TexturePack(atlas, library);
	}

	private static int intOf(final Element pElement, final String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
