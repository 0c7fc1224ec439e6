/*
 * Owns the texture regions and the level select font used by the scenes, loading them through
 * Utility in per-screen groups. The loading background is loaded on its own, from
 * MainActivity.onCreateResources, so the loading scene has an image; loadGameTexture then loads
 * the other groups. Fields stay null until their group's loader has run, and each loader call
 * builds fresh atlases and replaces the fields it sets. Other classes read the fields directly, so
 * a field and its loader must be kept in step.
 */
package com.example.tanzen.manager;

import com.example.tanzen.MainActivity;
import com.example.tanzen.common.Utility;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;

public class TextureManager {

	/**
	 * The activity whose engine every load goes through.
	 */
	MainActivity mainActivity;

	// Game Loading Screen*****************************************
	public ITextureRegion loadingBgRegion;

	// Home Screen*****************************************

	public ITextureRegion homeScreenBg, btnmusicOn, btnmusicOff;
	/**
	 * Two frames side by side in one 256 by 128 image, split as 2 by 1 tiles.
	 */
	public ITiledTextureRegion soundRegion;
	public ITextureRegion play_text_button;

	// Level Select Screen*****************************************
	public ITextureRegion gameBg, heading, level_box, btnprev, btnback;
	
	
	/**
	 * One background per level, index 0 holding level_0001 through index 23 holding level_0024;
	 * entries are null until loadGameSceneTexture runs.
	 */
	public ITextureRegion[] base=new TextureRegion[24];
	
	public Font levelselectfont;

	// Game Screen*****************************************
	public ITextureRegion gameBg1, btnreset;
	/**
	 * circle and shape1 to shape5 are pixel-perfect regions; each shapeNt is a plain region from
	 * the image of the same name with a t added, at the same atlas size.
	 */
	public PixelPerfectTextureRegion circle;
	public PixelPerfectTextureRegion shape1 ,shape2,shape3,shape4,shape5;
	
	public ITextureRegion shape1t,shape2t,shape3t,shape4t,shape5t;

	// Level Complete Screen*****************************************
	public ITextureRegion btnnext, btnrestart;
	public ITextureRegion next;
	public ITextureRegion levelClearedBox;

	// --------------------------------------------------------------------------------------------------------------

	public TextureManager(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void loadLoadingTexture() {
		this.loadingBgRegion = Utility.loadTexture(1024, 1024,"gfx/loadingbg.png", this.mainActivity);
	}

	

	public void loadHomeScreenTexture() {

		this.soundRegion = Utility.loadTiledTexture(256, 128, 2, 1,
				"button/sound.png", this.mainActivity);
		this.homeScreenBg = Utility.loadTexture(1024, 1024,"gfx/homescreenbg.png", this.mainActivity);
		this.btnmusicOn = Utility.loadTexture(128, 128,
				"button/sound_on.png", this.mainActivity);
		this.btnmusicOff = Utility.loadTexture(128, 128,
				"button/sound_off.png", this.mainActivity);
		// Loaded as pixel-perfect though the field is typed as a plain region.
		this.play_text_button = Utility.loadPixelPerfectTexture(256, 128,"gfx/play_text_button.png", this.mainActivity);

	}

	public void lodeLevelSelectTexture() {
		this.gameBg = Utility.loadTexture(1024, 1024, 
				"gfx/gameBg.png", this.mainActivity);
		this.heading =Utility.loadTexture(512, 128, 
				"gfx/heading.png", this.mainActivity);
		this.level_box = Utility.loadTexture(128, 128, 
				"gfx/level_box.png", this.mainActivity);
		// A 48 pixel white font from the bundled font file, stored by Utility in a 256 by 256
		// atlas.
		this.levelselectfont=Utility.loadCustomFont(48,Color.WHITE_ABGR_PACKED_INT,"font/AllerDisplay.ttf",this.mainActivity);
		this.btnback = Utility.loadTexture(128, 128,
				"button/back.png", this.mainActivity);
	
	}

	
	public void loadGameSceneTexture() {
		// Each image gets an atlas sized to it, such as 128 by 64 for shape3 and 64 by 256 for
		// shape5.
		this.gameBg1 = Utility.loadTexture(1024, 1024,"gfx/gameBg1.png", this.mainActivity);
		this.shape1 = Utility.loadPixelPerfectTexture(256, 128, "gfx/shape1.png", this.mainActivity);
		this.shape1t = Utility.loadTexture(256, 128,"gfx/shape1t.png", this.mainActivity);
		this.shape2 = Utility.loadPixelPerfectTexture(256, 128, "gfx/shape2.png", this.mainActivity);
		this.shape2t = Utility.loadTexture(256, 128,"gfx/shape2t.png", this.mainActivity);
		this.shape3 = Utility.loadPixelPerfectTexture(128, 64, "gfx/shape3.png", this.mainActivity);
		this.shape3t = Utility.loadTexture(128, 64,"gfx/shape3t.png", this.mainActivity);
		this.shape4 = Utility.loadPixelPerfectTexture(128, 128, "gfx/shape4.png", this.mainActivity);
		this.shape4t = Utility.loadTexture(128, 128,"gfx/shape4t.png", this.mainActivity);
		this.shape5 = Utility.loadPixelPerfectTexture(64, 256, "gfx/shape5.png", this.mainActivity);
		this.shape5t = Utility.loadTexture(64, 256,"gfx/shape5t.png", this.mainActivity);
		
		// Atlas sizes differ per level image: most are 512 by 512, but level 1 takes 512 by 1024,
		// levels 12, 14, 18 and 22 take 1024 by 512, level 7 takes 512 by 256 and level 24 takes
		// 1024 by 256.
		this.base[0]= Utility.loadTexture(512, 1024,"Level/level_0001.png", this.mainActivity);
		this.base[1]= Utility.loadTexture(512,512,"Level/level_0002.png", this.mainActivity);
		this.base[2]= Utility.loadTexture(512, 512,"Level/level_0003.png", this.mainActivity);
		this.base[3]= Utility.loadTexture(512, 512,"Level/level_0004.png", this.mainActivity);
		this.base[4]= Utility.loadTexture(512, 512,"Level/level_0005.png", this.mainActivity);
		this.base[5]= Utility.loadTexture(512, 512,"Level/level_0006.png", this.mainActivity);
		this.base[6]= Utility.loadTexture(512, 256,"Level/level_0007.png", this.mainActivity);
		this.base[7]= Utility.loadTexture(512, 512,"Level/level_0008.png", this.mainActivity);
		this.base[8]= Utility.loadTexture(512, 512,"Level/level_0009.png", this.mainActivity);
		this.base[9]= Utility.loadTexture(512, 512,"Level/level_0010.png", this.mainActivity);
		this.base[10]=Utility.loadTexture(512, 512,"Level/level_0011.png", this.mainActivity);
		this.base[11]= Utility.loadTexture(1024, 512,"Level/level_0012.png", this.mainActivity);
		this.base[12]= Utility.loadTexture(512, 512,"Level/level_0013.png", this.mainActivity);
		this.base[13]= Utility.loadTexture(1024, 512,"Level/level_0014.png", this.mainActivity);
		this.base[14]= Utility.loadTexture(512, 512,"Level/level_0015.png", this.mainActivity);
		this.base[15]= Utility.loadTexture(512, 512,"Level/level_0016.png", this.mainActivity);
		this.base[16]= Utility.loadTexture(512, 512,"Level/level_0017.png", this.mainActivity);
		this.base[17]= Utility.loadTexture(1024, 512,"Level/level_0018.png", this.mainActivity);
		this.base[18]= Utility.loadTexture(512, 512,"Level/level_0019.png", this.mainActivity);
		this.base[19]= Utility.loadTexture(512, 512,"Level/level_0020.png", this.mainActivity);
		this.base[20]= Utility.loadTexture(512, 512,"Level/level_0021.png", this.mainActivity);
		this.base[21]= Utility.loadTexture(1024, 512,"Level/level_0022.png", this.mainActivity);
		this.base[22]= Utility.loadTexture(512, 512,"Level/level_0023.png", this.mainActivity);
		this.base[23]= Utility.loadTexture(1024, 256,"Level/level_0024.png", this.mainActivity);
		
		
		this.circle = Utility.loadPixelPerfectTexture(512, 512,"gfx/circle.png", this.mainActivity);

	}

	public void loadLevelCompleteTexture() {
		// btnprev and btnreset are declared among other screens' fields but are only set here, so
		// code using them needs this loader to have run.
		btnnext = Utility.loadTexture(128, 128,
				"button/next.png", this.mainActivity);
		btnrestart = Utility.loadTexture(128, 128,
				"button/re-play.png", this.mainActivity);
		btnprev = Utility.loadTexture(128, 128,
				"button/previous.png", this.mainActivity);
		this.btnreset = Utility.loadTexture(128, 128,
				"button/reset.png", this.mainActivity);
		
		levelClearedBox=Utility.loadTexture(1024, 1024, 
				"gfx/level_cleared_box.png", this.mainActivity);
	}

	// --------------------------------------------------------------------------------------------------------------

	public void loadGameTexture() {

		// Loads the level select, home, level complete and game groups in that order; the groups
		// set separate fields, so the order only decides when each atlas is created.
		lodeLevelSelectTexture();
		loadHomeScreenTexture();
		loadLevelCompleteTexture();
		loadGameSceneTexture();
	}

}
