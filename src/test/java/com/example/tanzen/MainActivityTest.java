/*
 * Starts the app from the launcher intent and brackets the switch from loading (id 0) to home (id
 * 1) between 1900 and 2100 ms, then checks the sizes of the textures home uses and that the level
 * select track plays there.
 */
package com.example.tanzen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.TextureManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends GameTest {

	@Test
	public void startShowsLoadingSceneThenHomeAfterTwoSeconds() {
		assertEquals(MainActivity.class.getName(), launcherIntent().getComponent().getClassName());
		// Built here without launchHome, whose 2100 ms idle would pass the point being checked.
		activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
		assertEquals(0, sceneId());
		idle(1900);
		assertEquals(0, sceneId());
		idle(200);
		assertEquals(1, sceneId());

		TextureManager textures = field(activity, "textureManager");
		assertEquals(1024, textures.homeScreenBg.getWidth(), 0);
		assertEquals(600, textures.homeScreenBg.getHeight(), 0);
		assertEquals(128, textures.soundRegion.getWidth(), 0);
		assertEquals(200, textures.play_text_button.getWidth(), 0);
		assertEquals(100, textures.play_text_button.getHeight(), 0);
		AudioManager audio = field(activity, "audioManager");
		assertTrue(audio.levelselect.isPlaying());
	}
}
