package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion: the part of an atlas an image covers.
 */
public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
