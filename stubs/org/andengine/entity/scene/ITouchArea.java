package org.andengine.entity.scene;

/**
 * Stand-in for AndEngine's ITouchArea: what a scene asks before handing an area a touch.
 */
public interface ITouchArea {
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
