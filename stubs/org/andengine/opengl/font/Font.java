package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's Font: a typeface at a size and colour, which measures the texts drawn
 * with it. Glyphs are not rendered into the atlas.
 */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface,
			final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText.toString());
	}

	public float getLineHeight() {
		// This stub returns the text size; AndEngine's Font takes the line height from the
		// typeface's ascent and descent.
		return this.mPaint.getTextSize();
	}
}
