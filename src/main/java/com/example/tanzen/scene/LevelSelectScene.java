/*
 * Builds the level picker: a heading, a back button and a 4 by 6 grid of numbered boxes for levels
 * 1 to 24. On entry it pauses the game and level-complete music, and it starts the level-select
 * music when Constants.isSoundOn is true and that music is not already playing. A released box
 * stores its number in Constants.currentLevelId, pauses the menu music and opens the game scene,
 * while back returns home. Boxes grow while pressed and shrink back on move or release.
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
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelSelectScene extends BaseScene implements IOnAreaTouchListener{
	private VertexBufferObjectManager vbo;
	/**
	 * Both arrays hold one entry per level, indexed by level number minus one. The size 24 matches
	 * the upper bound checked in onAreaTouched.
	 */
	private Sprite[] levelThumbNails=new Sprite[24];
    private Text[] level=new Text[24];
	private Sprite touchedSprite;
	private Sprite btnback;
	private Sprite heading;
	DataManager dataManager;
	AudioManager audioManager;

	public LevelSelectScene(TextureManager textureManager,
			MainActivity mainActivity, DataManager dataManager,AudioManager audioManager) {
		super(textureManager, mainActivity);
		setUserData(Constants.LEVEL_SELECT_SCENE);
		vbo = mainActivity.getVertexBufferObjectManager();
		this.dataManager=dataManager;
		this.audioManager=audioManager;
		if(Constants.isSoundOn&&audioManager.gameMusic.isPlaying())
  		{
  		 audioManager.gameMusic.pause(); 
  		}
		if(audioManager.levelcomplete.isPlaying())
		{
			audioManager.levelcomplete.pause();
		}
		if(Constants.isSoundOn&&!audioManager.levelselect.isPlaying())
		{
			audioManager.levelselect.play();
		}
		setBackGround();
		drawThumbNails();
		setOnAreaTouchListener(this);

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
		// The heading is not registered as a touch area, so only back and the thumbnails reach
		// onAreaTouched.
		heading=new Sprite(275, 50, textureManager.heading.deepCopy(),vbo);
		attachChild(heading);
		
		btnback=new Sprite(10, 30, textureManager.btnback.deepCopy(),vbo);
		attachChild(btnback);
		btnback.setUserData("back");
		registerTouchArea(btnback);
	}
private void drawThumbNails()
	{
		// Rows start at x 110, each box sits 10 px right of the previous one, and each row sits
		// directly under the last. For example, level 8 is number 7 in row 1, column 1, so x = 110
		// + width + 10 and y = 155 + height.
		float x=110,y=155;
		int number=0;
		for(int j=0;j<4;j++)
		{
		   for(int i=0;i<6;i++)
		   {
			    levelThumbNails[number]=new Sprite(x, y, textureManager.level_box.deepCopy(), vbo);
				attachChild(levelThumbNails[number]);
				// The tag is the 1-based level number as a string, which onAreaTouched parses
				// back.
				levelThumbNails[number].setUserData((number+1)+"");
				registerTouchArea(levelThumbNails[number]);
				level[number]=new Text(0, 0,textureManager.levelselectfont,(number+1)+"", vbo);
				// Centres the label on its box using the sizes of both.
				level[number].setPosition(levelThumbNails[number].getX()+levelThumbNails[number].getWidth()/2-level[number].getWidth()/2, levelThumbNails[number].getY()+levelThumbNails[number].getHeight()/2-level[number].getHeight()/2);
				level[number].setColor(0.72156863f, 0.41176471f, 0.01176471f);
				level[number].setAlpha(0.90f);
				attachChild(level[number]);
				
				x=(levelThumbNails[number].getWidth()+x)+10; 	
			   number++;
		   }
		  // Uses the last box of the row just filled, since number already points past it.
		  y=y+levelThumbNails[number-1].getHeight(); 
		  x=110;
		}
		
	}
	@Override
	public boolean onAreaTouched(
			TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean pEventsHandled = true;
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
			
				releasedSprite.setScale(1.0f);
				
				// Back is tested first because its tag is the only non-numeric one registered.
				// Every other tag that reaches parseInt is a level number.
				if (releasedSprite.getUserData().toString().equals("back")) {
					mainActivity.setScene(Constants.HOME_SCENE);
				}
				else if(Integer.parseInt(releasedSprite.getUserData().toString())>0&&Integer.parseInt(releasedSprite.getUserData().toString())<=24)
				{
					// The game scene reads this id when it is built.
					Constants.currentLevelId=Integer.parseInt(releasedSprite.getUserData().toString());
					if(audioManager.levelselect.isPlaying()&&Constants.isSoundOn)audioManager.levelselect.pause();
						 mainActivity.setScene(Constants.GAME_SCENE);
				}
			}
		} else {
			pEventsHandled = false;
		}
		return pEventsHandled;
	
	}

}
