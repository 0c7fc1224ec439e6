/*
 * Builds the home menu: it pauses the game and level-complete music, draws a background, a play
 * button and a two-frame sound toggle, and routes touches through onAreaTouched. The stored sound
 * setting picks the toggle's starting frame and whether the level-select music starts, and
 * Constants.isSoundOn is set to match so other scenes can read it. Releasing the play button opens
 * level select. Releasing the toggle flips its frame, the music, the shared flag and the stored
 * setting together.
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HomeScene extends BaseScene implements IOnAreaTouchListener  {
	private Sprite  playBtn;
	/**
	 * These fields hide the inherited ones of the same name. Super sets the base copies and the
	 * constructor sets these, and code in this class reads these.
	 */
	TextureManager textureManager;
	MainActivity mainActivity;
	AudioManager audioManager;
	DataManager dataManager;
    /**
     * Set as the sound toggle's user data and matched case-insensitively in onAreaTouched.
     */
    private static final String SOUND="sound";
    private AnimatedSprite soundSprite;
	/*
	 * vbo stands for vertex buffer object; the manager keeps track of the buffers that hold the sprites' vertex data on the GPU.
	 */
	private VertexBufferObjectManager vbo;

	public HomeScene(TextureManager textureManager,MainActivity mainActivity,AudioManager audioManager,DataManager dataManager) {
		super(textureManager,mainActivity);
		setUserData(Constants.HOME_SCENE);
		vbo=mainActivity.getVertexBufferObjectManager();
		this.textureManager=textureManager;
		this.mainActivity=mainActivity;
		this.audioManager=audioManager;
		this.dataManager=dataManager;
		
		if(audioManager.gameMusic.isPlaying())
  		{
  		 audioManager.gameMusic.pause(); 
  		}
		if(audioManager.levelcomplete.isPlaying())
		{
			audioManager.levelcomplete.pause();
		}
		
		setBackground(new SpriteBackground(new Sprite(0,0,textureManager.homeScreenBg.deepCopy(), vbo){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));
		
		// Positioned by its top-left corner: 100 px left of the camera centre and 100 px below it.
		playBtn = new Sprite(Constants.CAMERA_WIDTH/2-100,Constants.CAMERA_HEIGHT/2+100,textureManager.play_text_button.deepCopy(), vbo);
		playBtn.setUserData("playBtn");
		registerTouchArea(playBtn);
		attachChild(playBtn);
		
		soundSprite=new AnimatedSprite(50, 50,textureManager.soundRegion.deepCopy(), vbo);
		soundSprite.setUserData(SOUND);
		attachChild(soundSprite);
		registerTouchArea(soundSprite);
		
		// Tile 0 shows sound on and tile 1 shows sound off, and onAreaTouched relies on this
		// mapping to flip the state.
		if(dataManager.getSoundValue())
		{
			soundSprite.setCurrentTileIndex(0);
			audioManager.levelselect.play();
			audioManager.levelselect.setLooping(true);
			Constants.isSoundOn=true;
		}else{
			soundSprite.setCurrentTileIndex(1);
			Constants.isSoundOn=false;
		}
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean pEventsHandled = false;
		// Only finger-up is handled, and every other event returns false. AnimatedSprite is a
		// Sprite subclass, so the sound toggle also passes this check and is told apart by the
		// else branch.
		if (pSceneTouchEvent.isActionUp() && pTouchArea instanceof Sprite) {
			Sprite touchedSprite = (Sprite) pTouchArea;
			if (touchedSprite.getUserData().toString().equals("playBtn")) {
				mainActivity.setScene(Constants.LEVEL_SELECT_SCENE);
				pEventsHandled = true;
			}else if(pTouchArea instanceof AnimatedSprite){
				AnimatedSprite sound=(AnimatedSprite)pTouchArea;
				if(sound.getUserData().toString().equalsIgnoreCase(SOUND))
				{
					// For example, tile 0 (on) becomes tile 1, and the flag, music and stored
					// setting all switch to off, keeping the four in step.
					if(sound.getCurrentTileIndex()==0)
					{
						sound.setCurrentTileIndex(1);
						Constants.isSoundOn=false;
						audioManager.levelselect.pause();
						dataManager.setSoundValue(false);
					}else{
						sound.setCurrentTileIndex(0);
						Constants.isSoundOn=true;
						audioManager.levelselect.play();
						audioManager.levelselect.setLooping(true);
						dataManager.setSoundValue(true);
					}
					pEventsHandled=true;
				}
			}
		}
		return pEventsHandled;
	}
 
}
