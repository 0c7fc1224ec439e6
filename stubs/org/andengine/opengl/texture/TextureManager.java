package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's TextureManager. There is no GPU here to upload textures to, so loading
 * one does nothing; its regions are already measured when they are created.
 */
public class TextureManager {
	public void loadTexture(final BitmapTextureAtlas pTexture) {
	}
}
