package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager. No glyphs are uploaded here, so loading a font does
 * nothing.
 */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
