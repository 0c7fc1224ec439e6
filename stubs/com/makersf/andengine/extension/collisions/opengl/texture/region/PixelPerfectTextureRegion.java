package com.makersf.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for the collisions extension's PixelPerfectTextureRegion: a region with a mask of the
 * image's solid pixels. Copies share the mask.
 */
public class PixelPerfectTextureRegion extends TextureRegion {
	private final boolean[] mSolid;

	public PixelPerfectTextureRegion(final float pWidth, final float pHeight, final boolean[] pSolid) {
		super(pWidth, pHeight);
		this.mSolid = pSolid;
	}

	public boolean isSolid(final int pX, final int pY) {
		return this.mSolid[pY * (int) this.getWidth() + pX];
	}

	@Override
	public PixelPerfectTextureRegion deepCopy() {
		return new PixelPerfectTextureRegion(this.getWidth(), this.getHeight(), this.mSolid);
	}
}
