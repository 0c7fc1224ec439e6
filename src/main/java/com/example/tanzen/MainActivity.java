/*
 * Runs the game as an AndEngine activity: it sets up a fixed-size camera, builds the texture,
 * audio and preference managers, and shows a loading scene first. Every later scene change,
 * including those from the back key, goes through setScene, which clears the outgoing scene before
 * building the next. onPause and onResume share musicplay to restart whichever track was playing.
 */
package com.example.tanzen;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.DataManager;
import com.example.tanzen.manager.TextureManager;
import com.example.tanzen.scene.BaseScene;
import com.example.tanzen.scene.GameScene;
import com.example.tanzen.scene.HomeScene;
import com.example.tanzen.scene.LevelCompleteScene;
import com.example.tanzen.scene.LevelSelectScene;
import com.example.tanzen.scene.LoadingScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {

	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	private BaseScene mScene;
	private Camera mCamera;
	/**
	 * 0 means nothing to resume; 1, 2 and 3 stand for levelselect, gameMusic and levelcomplete.
	 */
	private int musicplay=0;

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		// The first argument asks for full screen; the resolution policy keeps the display's own
		// width-to-height ratio while the camera always shows the 1024 by 600 area from Constants.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						disp.getWidth(), disp.getHeight()), this.mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Built here, after the engine exists, since AudioManager reads the engine's music manager
		// through this activity; only the loading background is loaded now.
		textureManager = new TextureManager(this);
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);
		textureManager.loadLoadingTexture();
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Only when sound is on. The first playing track in this order is the one paused and
		// recorded, so at most one is tracked; a pause that finds none records none.
		musicplay=0;
		if (dataManager.getSoundValue())
		{
			if(audioManager.levelselect.isPlaying()) {
				audioManager.levelselect.pause();
				musicplay=1;}
			else if(audioManager.gameMusic.isPlaying()) {
				audioManager.gameMusic.pause();
				musicplay=2;}
			else if(audioManager.levelcomplete.isPlaying()) {
				audioManager.levelcomplete.pause();
				musicplay=3;}
		}}
	
	protected void onResume() {
		super.onResume();
		// With sound off or nothing playing at pause, musicplay is 0 and nothing restarts.
		if(musicplay!=0) {{
			if(musicplay==1) {
			audioManager.levelselect.play();
			audioManager.levelselect.setLooping(true);}
			else if(musicplay==2) {
			audioManager.gameMusic.play();
			audioManager.gameMusic.setLooping(true);}
			else if(musicplay==3) {
			audioManager.levelcomplete.play();
			audioManager.levelcomplete.setLooping(true);}
		}
		}}

	public void setScene(int sceneId) {

		// An id with no case, such as LOADING_SCENE, leaves the just-cleared scene current and
		// sets it on the engine again.
		mScene.clearScene();

		switch (sceneId) {
		case Constants.HOME_SCENE:
			mScene = new HomeScene(textureManager, this, audioManager,
					dataManager);
			break;
		case Constants.LEVEL_SELECT_SCENE:
			mScene = new LevelSelectScene(textureManager, this, dataManager,
					audioManager);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, audioManager,
					dataManager);
			break;
		case Constants.LEVEL_COMPLETE_SCENE:
			mScene = new LevelCompleteScene(textureManager, this,
					audioManager, dataManager);
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean keyDown = false;

		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Each scene's user data holds its id as text; a game scene answering 3 goes back to
			// level select.
			int curSceneId = Integer.parseInt(mScene.getUserData().toString());
			// The press counts as handled for every scene, so on the loading scene it is swallowed
			// with no change.
			keyDown = true;
			switch (curSceneId) {
			case Constants.HOME_SCENE:
				finish();
				break;
			case Constants.LEVEL_SELECT_SCENE:
				setScene(Constants.HOME_SCENE);
				break;
			case Constants.GAME_SCENE:
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;
			case Constants.LEVEL_COMPLETE_SCENE:
				setScene(Constants.LEVEL_SELECT_SCENE);
				break;
			}
		}
		return keyDown;
	}

	@Override
	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

}
