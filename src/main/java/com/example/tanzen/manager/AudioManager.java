/*
 * Loads the game's three music tracks and two sound effects from assets once, and exposes them as
 * public fields that MainActivity and other classes play, pause and loop directly.
 */
package com.example.tanzen.manager;

import com.example.tanzen.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager {

	
	// Music*****************************************
	public Music gameMusic;
	public Music levelselect;
	public Music levelcomplete;
	
	// Sound*****************************************

	
	public Sound gameComplisionMusic;
	public Sound shapefoundMusic;
	

	

	public AudioManager(MainActivity mainActivity) {

		// These set static base paths in the factories, so the file names below are read from
		// assets/music/ and assets/sound/.
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("sound/");
		try {
			
			// Game BG Music
			gameMusic = MusicFactory.createMusicFromAsset(
					mainActivity.getEngine().getMusicManager(), mainActivity, "BG.mp3");
			
			//Level Complete Music
			levelcomplete = MusicFactory.createMusicFromAsset(
					mainActivity.getEngine().getMusicManager(), mainActivity, "Level_Complete.mp3");
			
			//Level Select Screen Music	
			levelselect = MusicFactory.createMusicFromAsset(
					mainActivity.getEngine().getMusicManager(), mainActivity, "Level_Selection.mp3");

			
			// Level Complete Sound
			gameComplisionMusic = SoundFactory.createSoundFromAsset(
					mainActivity.getSoundManager(), mainActivity, "allPieceSet.ogg");
			
			// Shape Found Sound
			shapefoundMusic = SoundFactory.createSoundFromAsset(
					mainActivity.getSoundManager(), mainActivity, "setPiece.mp3");
			
		} catch (final IllegalStateException e) {
			// A failure is only printed; the track or sound that failed and every one loaded after
			// it stay null.
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

}
