/*
 * Carries one parsed child's type, position, size, rotation and flip through plain setters and
 * getters with no checks; width and height can be set but have no getter here.
 */
package com.example.tanzen.parsing;

/**
 * One "child" element of a level file: a shape or its target, as LevelManager reads it.
 */
public class Child {
	private String type;
	/**
	 * Numbers default to 0 and flipped to false until a setter runs.
	 */
	private float x, y, width, height, rotation;
	private boolean flipped;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public float getRotation() {
		return rotation;
	}
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	public boolean getFlipped() {
		return flipped;
	}
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}
}
