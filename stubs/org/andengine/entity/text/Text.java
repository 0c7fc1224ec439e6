package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text: an entity as wide as its font measures the text and one line high.
 */
public class Text extends Entity {
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Newlines are not split here; AndEngine's Text is as tall as all its lines.
		super(pX, pY, pFont.measureText(pText), pFont.getLineHeight());
	}
}
