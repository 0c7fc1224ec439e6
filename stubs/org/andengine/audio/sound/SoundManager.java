package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundManager. The engine hands it out only when sound is enabled.
 */
public class SoundManager {
}
