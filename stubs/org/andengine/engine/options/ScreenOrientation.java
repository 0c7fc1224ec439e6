package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's ScreenOrientation; the manifest fixes the activity's orientation.
 */
public enum ScreenOrientation {
	/**
	 * AndEngine's enum also has sensor and portrait values.
	 */
	LANDSCAPE_FIXED
}
