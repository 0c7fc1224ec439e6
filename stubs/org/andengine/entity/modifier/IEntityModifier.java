package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine's IEntityModifier. Entities hold their modifiers; nothing shows them.
 */
public interface IEntityModifier {
}
