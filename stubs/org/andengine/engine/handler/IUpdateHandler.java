package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler: called on every update of the scene it is registered on.
 */
public interface IUpdateHandler {
	/**
	 * Only onUpdate is declared; AndEngine's IUpdateHandler also has reset().
	 */
	void onUpdate(float pSecondsElapsed);
}
