package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion, measured by one of its tiles.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		super(pTileWidth, pTileHeight);
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.getWidth(), this.getHeight());
	}
}
