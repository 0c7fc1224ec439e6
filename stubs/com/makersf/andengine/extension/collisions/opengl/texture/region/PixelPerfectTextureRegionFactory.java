package com.makersf.andengine.extension.collisions.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for the collisions extension's PixelPerfectTextureRegionFactory: places an image asset
 * in an atlas and keeps which of its pixels have an alpha above pAlphaThreshold.
 */
public class PixelPerfectTextureRegionFactory {
	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pAlphaThreshold) {
		final Bitmap bitmap = pBitmapTextureAtlas.loadAsset(pAssetManager, pAssetPath, pTextureX, pTextureY);
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		final int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		final boolean[] solid = new boolean[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			solid[i] = (pixels[i] >>> 24) > pAlphaThreshold;
		}
		return new PixelPerfectTextureRegion(width, height, solid);
	}
}
