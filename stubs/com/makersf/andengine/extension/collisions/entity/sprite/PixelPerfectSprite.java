package com.makersf.andengine.extension.collisions.entity.sprite;

import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the collisions extension's PixelPerfectSprite: touched only where its image is
 * solid, as turned, scaled and flipped.
 */
public class PixelPerfectSprite extends Sprite {
	private final PixelPerfectTextureRegion mTextureRegion;

	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mTextureRegion = pTextureRegion;
	}

	@Override
	protected boolean containsLocal(final float pLocalX, final float pLocalY) {
		if (!super.containsLocal(pLocalX, pLocalY)) {
			return false;
		}
		final int x = (int) (this.isFlippedHorizontal() ? this.getWidth() - 1 - pLocalX : pLocalX);
		return this.mTextureRegion.isSolid(Math.max(x, 0), (int) pLocalY);
	}
}
