package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: what a level loader may hand back. Entity implements it.
 */
public interface IEntity {
}
