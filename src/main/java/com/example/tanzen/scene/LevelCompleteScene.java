/*
 * Shows the level-cleared screen with restart, previous and next buttons and acts on whichever
 * button is released. Level-complete music starts only when both the stored sound setting and
 * Constants.isSoundOn are on, and any button release pauses it. Constants.currentLevelId decides
 * which buttons appear: there is no previous button on level 1 and no next button on level 24.
 * Pressing enlarges a button, moving or releasing shrinks it back, and a release picks the next
 * scene from the button's user-data tag.
 */
package com.example.tanzen.scene;

import com.example.tanzen.MainActivity;
import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.DataManager;
import com.example.tanzen.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelCompleteScene extends BaseScene implements IOnAreaTouchListener{
	private VertexBufferObjectManager vbo;
	private Sprite gamecomplisionbox;
	private Sprite btnnext;
	private Sprite btnprev;
	private Sprite btnrestart;
	private Sprite touchedSprite;
	private AudioManager audioManager;
	private DataManager dataManager;

	public LevelCompleteScene(TextureManager textureManager,
			MainActivity mainActivity,AudioManager audioManager,DataManager dataManager) {
		super(textureManager, mainActivity);
		setUserData(Constants.LEVEL_COMPLETE_SCENE);
		vbo = mainActivity.getVertexBufferObjectManager();
		this.audioManager=audioManager;
		this.dataManager=dataManager;
		if(dataManager.getSoundValue()&&Constants.isSoundOn){
			audioManager.levelcomplete.play();
			audioManager.levelcomplete.setLooping(true);
		}
		setBackGround();
	}

	private void setBackGround() {

		setBackground(new SpriteBackground(new Sprite(0,0, textureManager.gameBg.deepCopy(),
				vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));
		gamecomplisionbox = new Sprite(0, 0,
				textureManager.levelClearedBox.deepCopy(), vbo);
		// Centred horizontally and 40 px above the vertical centre. The buttons below are placed
		// from this sprite's x.
		gamecomplisionbox.setPosition((Constants.CAMERA_WIDTH-gamecomplisionbox.getWidth())/2, (Constants.CAMERA_HEIGHT-gamecomplisionbox.getHeight())/2-40);
		attachChild(gamecomplisionbox);
		
		// The sprite is created and tagged even when it is not attached, because the restart and
		// next positions add its width. Skipping it would leave btnprev null there.
		btnprev = new Sprite(gamecomplisionbox.getX()+160, Constants.CAMERA_HEIGHT-95,
				textureManager.btnprev.deepCopy(), vbo);
		 // hidden buttons must not react to touches
		 if(Constants.currentLevelId!=1) {
			 attachChild(btnprev);
			 registerTouchArea(btnprev);
		 }
		 btnprev.setUserData("btnprev");
		
		// Starts 10 px right of where the previous button ends (box x + 160 + its width), whether
		// or not that button is shown.
		btnrestart = new Sprite(gamecomplisionbox.getX()+170+btnprev.getWidth(), Constants.CAMERA_HEIGHT-95,
				textureManager.btnrestart.deepCopy(), vbo);
		
		attachChild(btnrestart);
		 registerTouchArea(btnrestart);
		 btnrestart.setUserData("btnrestart");
		
		// Again 10 px after restart ends: box x + 170 + prev width + restart width + 10.
		btnnext = new Sprite(gamecomplisionbox.getX()+btnprev.getWidth()+btnrestart.getWidth()+160+20, Constants.CAMERA_HEIGHT-95,
				textureManager.btnnext.deepCopy(), vbo);
		if(Constants.currentLevelId!=24) {
			attachChild(btnnext);
			registerTouchArea(btnnext);
		}
		btnnext.setUserData("btnnext");
		setOnAreaTouchListener(this);

		
	}
	
	@Override
	public boolean onAreaTouched(
			TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		boolean pEventsHandled = true;
		// Down stores and enlarges the sprite. Handling is reported true for down, move and up,
		// and false for any other action.
		if (pSceneTouchEvent.isActionDown()) {
			if (pTouchArea instanceof Sprite) {
				touchedSprite = (Sprite) pTouchArea;
				touchedSprite.setScale(1.2f);
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			if (pTouchArea instanceof Sprite) {
				Sprite movedSprite = (Sprite) pTouchArea;
				movedSprite.setScale(1.0f);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			if (pTouchArea instanceof Sprite) {
				Sprite releasedSprite = (Sprite) pTouchArea;
				final String tag=releasedSprite.getUserData().toString();
				releasedSprite.setScale(1.0f);
				 if(dataManager.getSoundValue()&&Constants.isSoundOn&&audioManager.levelcomplete.isPlaying()){
					 audioManager.levelcomplete.pause();
				 }
				if(tag.equals("btnrestart"))
				{
					// Restart reopens the game scene with the same currentLevelId.
					mainActivity.setScene(Constants.GAME_SCENE);
				}
				// The previous button opens level select rather than a level, and currentLevelId
				// is left unchanged.
				if(tag.equals("btnprev"))
				{
					mainActivity.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				if(tag.equals("btnnext"))
				{
					// The level id must be incremented before the game scene is built so that the
					// next level loads.
					Constants.currentLevelId++;
					mainActivity.setScene(Constants.GAME_SCENE);
				}
			}
		} else {
			pEventsHandled = false;
		}
		return pEventsHandled;
	}
	
}
