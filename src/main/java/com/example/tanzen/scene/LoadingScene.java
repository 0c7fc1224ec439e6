package com.example.tanzen.scene;

import com.example.tanzen.MainActivity;
import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LoadingScene extends BaseScene {
	/**
	 * this class is particularly for show splashscreen.
	 */
	private VertexBufferObjectManager vbo;

	public LoadingScene(final TextureManager textureManager,
			final MainActivity mainActivity) {
		super(textureManager, mainActivity);
		setUserData(Constants.LOADING_SCENE);
		vbo = mainActivity.getVertexBufferObjectManager();
		setBackground(new SpriteBackground(new Sprite(0,0,
				textureManager.loadingBgRegion.deepCopy(), vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			};
			
		}));
		
		// after two seconds, load the game textures and switch to the home scene
		registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				// Textures load before setScene(Constants.HOME_SCENE), so the next scene is built only
				// after loading finishes.
				textureManager.loadGameTexture();
				mainActivity.setScene(Constants.HOME_SCENE);
				// The handler is no longer needed after its one callback.
				LoadingScene.this.unregisterUpdateHandler(pTimerHandler);
			}
		}));

	}
}
