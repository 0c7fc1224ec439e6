package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: a track's playing and looping state. No sound is made.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	/**
	 * isPlaying stays true until pause(), even for a track that is not looping; AndEngine's turns
	 * false when playback finishes.
	 */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
