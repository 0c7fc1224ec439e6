package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
 */
public class Color {
	public static final Color RED = new Color(1, 0, 0);
	/** Opaque white packed as an int. */
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

	public final float red;
	public final float green;
	public final float blue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}
}
