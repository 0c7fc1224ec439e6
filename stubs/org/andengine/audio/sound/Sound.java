package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound: counts how often it is played. No sound is made.
 */
public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}
}
