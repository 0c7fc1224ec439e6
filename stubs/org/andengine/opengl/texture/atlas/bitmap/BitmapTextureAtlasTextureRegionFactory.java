package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image asset or a
 * source in an atlas and gives the region it covers.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		// The path is used as given here; AndEngine's factory puts the base path set by
		// setAssetBasePath in front of it, and its regions also record where they sit in the
		// atlas.
		final Bitmap bitmap = pBitmapTextureAtlas.loadAsset(pContext.getAssets(), pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(bitmap.getWidth(), bitmap.getHeight());
	}

	/** The image is split evenly into pTileColumns by pTileRows tiles. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final Bitmap bitmap = pBitmapTextureAtlas.loadAsset(pContext.getAssets(), pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(bitmap.getWidth() / pTileColumns, bitmap.getHeight() / pTileRows);
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTextureX, final int pTextureY) {
		final int width = pBitmapTextureAtlasSource.getTextureWidth();
		final int height = pBitmapTextureAtlasSource.getTextureHeight();
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTextureX, pTextureY, width, height);
		return new TextureRegion(width, height);
	}
}
