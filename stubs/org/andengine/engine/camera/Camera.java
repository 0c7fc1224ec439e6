package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: the game's fixed view of the scene; touches are scaled to it.
 */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * pX and pY are dropped here; AndEngine's Camera keeps them as its position.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
