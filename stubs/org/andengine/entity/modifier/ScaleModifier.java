package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's ScaleModifier: a scale from one value to another over some seconds.
 * Nothing is drawn, so it is only held by its entity and never changes the entity's scale.
 */
public class ScaleModifier implements IEntityModifier {
	/**
	 * The arguments are ignored here; AndEngine's ScaleModifier scales its entity from pFromScale
	 * to pToScale.
	 */
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
	}
}
