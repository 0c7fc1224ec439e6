/*
 * Base for the game's scenes. It holds the texture manager and the activity that subclasses build
 * sprites from, and it offers a teardown that strips child scenes, modifiers, handlers, touch
 * areas and children.
 */
package com.example.tanzen.scene;

import com.example.tanzen.MainActivity;
import com.example.tanzen.manager.TextureManager;

import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene {
	protected TextureManager textureManager;
	protected MainActivity mainActivity;

	public BaseScene(TextureManager textureManager,MainActivity mainActivity) {
		this.textureManager=textureManager;
		this.mainActivity=mainActivity;
	}
	
	public void clearScene(){
		// Posted to the engine's update thread, so the teardown runs there and not on the caller's
		// thread.
		mainActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				BaseScene.this.clearChildScene();
				BaseScene.this.clearEntityModifiers();
				BaseScene.this.clearUpdateHandlers();
				BaseScene.this.getTouchAreas().clear();
				BaseScene.this.clearTouchAreas();
				BaseScene.this.detachChildren();
			}
		});
	}
}
