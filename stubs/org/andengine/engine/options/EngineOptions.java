package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions: the camera and whether music and sound may be created.
 */
public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Only the camera is kept; AndEngine's EngineOptions also keeps fullscreen, orientation
		// and resolution policy.
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public static class AudioOptions {
		private boolean mNeedsMusic;
		private boolean mNeedsSound;

		public boolean needsMusic() {
			return this.mNeedsMusic;
		}

		public void setNeedsMusic(final boolean pNeedsMusic) {
			this.mNeedsMusic = pNeedsMusic;
		}

		public boolean needsSound() {
			return this.mNeedsSound;
		}

		public void setNeedsSound(final boolean pNeedsSound) {
			this.mNeedsSound = pNeedsSound;
		}
	}
}
