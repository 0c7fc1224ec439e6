package org.andengine.opengl.texture.bitmap;

/**
 * Stand-in for AndEngine's BitmapTextureFormat: the pixel format a texture would have.
 */
public enum BitmapTextureFormat {
	RGBA_8888
}
