/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens the named asset, reads
 * its size, fails when it is missing or does not fit the atlas, and cuts tiled regions into
 * columns by rows.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		final int tileWidth = size.outWidth / pTileColumns, tileHeight = size.outHeight / pTileRows;
		final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pBitmapTextureAtlas, pTextureX + i % pTileColumns * tileWidth,
					pTextureY + i / pTileColumns * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, tiles);
	}

	private static BitmapFactory.Options readSize(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The path is used as given, with no asset base path prefixed as AndEngine's factory does,
		// and only the size is decoded, so no pixels ever reach the atlas.
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || pTextureX + options.outWidth > pBitmapTextureAtlas.getWidth()
				|| pTextureY + options.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Asset does not fit the atlas: " + pAssetPath);
		}
		return options;
	}
}
