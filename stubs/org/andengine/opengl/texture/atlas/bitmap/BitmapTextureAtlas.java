package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size into which images are
 * placed. Every image placed must fit inside it.
 */
public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Fails when an image of the given size placed at pX, pY would not fit. */
	public void checkTextureAtlasSourcePosition(final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException(pWidth + "x" + pHeight + " at " + pX + "," + pY
					+ " does not fit in a " + this.mWidth + "x" + this.mHeight + " atlas");
		}
	}

	/** Decodes the image asset at pAssetPath, to be placed at pX, pY. */
	public Bitmap loadAsset(final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			// This stub decodes the whole image at once; AndEngine reads only its size when making
			// the region and decodes it when the texture is loaded.
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			this.checkTextureAtlasSourcePosition(pX, pY, bitmap.getWidth(), bitmap.getHeight());
			return bitmap;
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot load asset " + pAssetPath, e);
		}
	}
}
