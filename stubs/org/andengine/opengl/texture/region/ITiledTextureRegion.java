package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITiledTextureRegion: a region split into equal tiles, measured by one
 * tile.
 */
public interface ITiledTextureRegion extends ITextureRegion {
	@Override
	ITiledTextureRegion deepCopy();
}
