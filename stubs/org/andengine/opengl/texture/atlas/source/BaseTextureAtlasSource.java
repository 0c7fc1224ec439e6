package org.andengine.opengl.texture.atlas.source;

/**
 * Stand-in for AndEngine's BaseTextureAtlasSource: where a source sits in its atlas. Subclasses
 * give its size.
 */
public abstract class BaseTextureAtlasSource {
	protected final int mTextureX;
	protected final int mTextureY;

	public BaseTextureAtlasSource(final int pTextureX, final int pTextureY, final int pTextureWidth,
			final int pTextureHeight) {
		// Width and height are dropped here; AndEngine's BaseTextureAtlasSource keeps them and
		// returns them.
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}
}
