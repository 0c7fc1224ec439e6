package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState. There is no renderer here, so there is no state to set.
 */
public class GLState {
	public void enableDither() {
	}
}
