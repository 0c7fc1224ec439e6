/*
 * Checks the level complete scene's buttons, reached directly by setting currentLevelId and the
 * scene: replay at (532, 550) reopens the board for the same level, previous at (422, 550) goes to
 * level select and next at (642, 550) opens the following level's board, while on the first or
 * last level a tap on the hidden button leaves the scene at id 4.
 */
package com.example.tanzen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;

import org.junit.Test;

public class LevelCompleteTest extends GameTest {

	private void completeLevel(int level) {
		launchHome();
		Constants.currentLevelId = level;
		activity.setScene(Constants.LEVEL_COMPLETE_SCENE);
	}

	@Test
	public void replayReopensTheLevel() {
		completeLevel(5);
		tap(532, 550);
		assertEquals(3, sceneId());
		assertEquals(5, Constants.currentLevelId);
		assertFalse(((AudioManager) field(activity, "audioManager")).levelcomplete.isPlaying());
	}

	@Test
	public void previousGoesToLevelSelectAndIsHiddenOnLevelOne() {
		completeLevel(1);
		tap(422, 550);
		assertEquals(4, sceneId());
		completeLevel(2);
		tap(422, 550);
		assertEquals(2, sceneId());
	}

	@Test
	public void nextOpensTheFollowingLevelAndIsHiddenOnTheLast() {
		completeLevel(24);
		tap(642, 550);
		assertEquals(4, sceneId());
		completeLevel(23);
		tap(642, 550);
		assertEquals(3, sceneId());
		assertEquals(24, Constants.currentLevelId);
	}
}
