package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's SequenceEntityModifier: modifiers meant to run one after another. Like
 * the others, it is only held by its entity.
 */
public class SequenceEntityModifier implements IEntityModifier {
	/**
	 * The modifiers are ignored here; AndEngine's SequenceEntityModifier runs each one in turn.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
	}
}
