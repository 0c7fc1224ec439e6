package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Sprite: an entity of its texture region's size that can be flipped
 * horizontally and touched inside its rectangle as turned and scaled about its centre.
 */
public class Sprite extends Entity implements ITouchArea {
	private boolean mFlippedHorizontal;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// pVertexBufferObjectManager is ignored here; AndEngine's Sprite builds its vertex buffer
		// with it.
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	/** Called before drawing; nothing is drawn in this stand-in. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	public boolean isFlippedHorizontal() {
		return this.mFlippedHorizontal;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	/** The scene point in the sprite's own unturned, unscaled pixels, 0,0 at its top left. */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final double angle = Math.toRadians(this.getRotation());
		final float dx = pX - this.getX() - this.getWidth() / 2;
		final float dy = pY - this.getY() - this.getHeight() / 2;
		return new float[] {
				(float) (dx * Math.cos(angle) + dy * Math.sin(angle)) / this.getScale() + this.getWidth() / 2,
				(float) (dy * Math.cos(angle) - dx * Math.sin(angle)) / this.getScale() + this.getHeight() / 2 };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return this.containsLocal(local[0], local[1]);
	}

	/** Whether a point in the sprite's own pixels lies on it. */
	protected boolean containsLocal(final float pLocalX, final float pLocalY) {
		return pLocalX >= 0 && pLocalX < this.getWidth() && pLocalY >= 0 && pLocalY < this.getHeight();
	}
}
