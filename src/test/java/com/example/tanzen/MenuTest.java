/*
 * Checks home, level select, the activity's back key and pause handling. The sound state lives in
 * four places at once, the icon's tile, the levelselect track, Constants.isSoundOn and
 * DataManager's saved value, and the tests check that they change together and that a rebuilt home
 * reads them back.
 */
package com.example.tanzen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.DataManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends GameTest {

	private AudioManager audio() {
		return field(activity, "audioManager");
	}

	private void pressBack() {
		// Only a key-down is sent, so these checks hold only if the activity acts on the down
		// alone.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void soundIconTogglesTileMusicFlagAndSavedValue() {
		launchHome();
		DataManager data = field(activity, "dataManager");
		AnimatedSprite sound = field(scene(), "soundSprite");

		// The first tap on the icon at (114, 114) turns sound off: tile 1, track stopped, both
		// flags false.
		tap(114, 114);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(audio().levelselect.isPlaying());
		assertFalse(Constants.isSoundOn);
		assertFalse(data.getSoundValue());

		tap(114, 114);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(audio().levelselect.isPlaying());
		assertTrue((Boolean) field(audio().levelselect, "mLooping"));
		assertTrue(Constants.isSoundOn);
		assertTrue(data.getSoundValue());

		tap(114, 114);
		// Rebuilding home after turning sound off again shows tile 1 and keeps the track silent.
		activity.setScene(Constants.HOME_SCENE);
		assertEquals(1, ((AnimatedSprite) field(scene(), "soundSprite")).getCurrentTileIndex());
		assertFalse(audio().levelselect.isPlaying());
		assertFalse(Constants.isSoundOn);
	}

	@Test
	public void playButtonOpensLevelSelect() {
		launchHome();
		tap(512, 450);
		assertEquals(2, sceneId());
	}

	@Test
	public void levelSelectBoxOpensItsBoardAndBackGoesHome() {
		launchHome();
		tap(512, 450);
		tap(512, 100); // heading
		// 215 is midway between box 1 at 160 and box 2 at 270, so nothing opens.
		tap(215, 205); // between boxes 1 and 2
		assertEquals(2, sceneId());
		tap(60, 75); // back
		assertEquals(1, sceneId());

		tap(512, 450);
		// Second row, second column: 6 + 2 = level 8.
		tap(270, 305); // second row, second column
		assertEquals(8, Constants.currentLevelId);
		assertFalse(audio().levelselect.isPlaying());
		assertEquals(3, sceneId());
	}

	@Test
	public void backKeyLeavesEachScene() {
		controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
		activity = controller.get();
		// While loading, back does nothing: the scene stays 0 and the activity keeps running.
		pressBack();
		assertEquals(0, sceneId());
		assertFalse(activity.isFinishing());

		idle(2100);
		activity.setScene(Constants.LEVEL_SELECT_SCENE);
		pressBack();
		assertEquals(1, sceneId());
		Constants.currentLevelId = 5;
		activity.setScene(Constants.GAME_SCENE);
		pressBack();
		assertEquals(2, sceneId());
		// Back from level complete goes to level select, not to the board.
		activity.setScene(Constants.LEVEL_COMPLETE_SCENE);
		pressBack();
		assertEquals(2, sceneId());
		activity.setScene(Constants.HOME_SCENE);
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsThePlayingTrackAndResumeLoopsItAgain() {
		launchHome();
		controller.pause();
		assertFalse(audio().levelselect.isPlaying());
		controller.resume();
		assertTrue(audio().levelselect.isPlaying());

		tap(512, 450);
		tap(270, 205); // level 2
		controller.pause();
		assertFalse(audio().gameMusic.isPlaying());
		controller.resume();
		assertTrue(audio().gameMusic.isPlaying());
		assertTrue((Boolean) field(audio().gameMusic, "mLooping"));

		activity.setScene(Constants.HOME_SCENE);
		// With sound off, resume restarts neither the level select nor the game track.
		tap(114, 114); // sound off
		controller.pause();
		controller.resume();
		assertFalse(audio().levelselect.isPlaying());
		assertFalse(audio().gameMusic.isPlaying());
	}
}
