/*
 * Loads images and fonts into AndEngine textures, one new atlas per call, and holds a few static
 * flags shared across the game. Each loader builds an atlas of the given size, loads it through
 * the engine's texture manager and places the asset at 0,0, so the width and height must be large
 * enough to hold the image. Except in the pixel-perfect loader, a transparent source is placed
 * over the whole atlas first so it starts clear.
 */
package com.example.tanzen.common;

import android.graphics.Typeface;

import com.example.tanzen.MainActivity;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {
	/**
	 * Mutable static state that any class can read and write; values last for the life of the
	 * process.
	 */
	public static int levelId = 1;
	public static int levelStar = 0;
	public static boolean winFlag = false;
	public static boolean flagSound=true;
	public static boolean isPlayLevelMusic = true;

	public static ITiledTextureRegion loadTiledTexture(int width, int height,
			int tileCountHorizontal, int tileCountVertical, String path,
			MainActivity mainActivity) {
		// RGBA_8888 stores four bytes a pixel, so a 1024 by 1024 atlas takes 4 MiB of texture
		// memory.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(
				mainActivity.getEngine().getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainActivity.getEngine().getTextureManager().loadTexture(texture);

		BitmapTextureAtlasTextureRegionFactory.createFromSource(texture,
				new TransparentBitmapTextureAtlasSource(width, height), 0, 0);

		// The tiles split the asset's own size by the given counts; the 256 by 128 sound button
		// with 2 by 1 gives two tiles of 128 by 128 if the image fills its atlas.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture, mainActivity, path, 0, 0, tileCountHorizontal,
				tileCountVertical);
	}

	public static Font loadFont(int fontSize, int fontColor, MainActivity mainActivity) {

		// Fonts always get a 256 by 256 atlas, whatever the font size.
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				mainActivity.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Font mFont = new Font(mainActivity.getEngine()
				.getFontManager(), mFontTexture, Typeface
				.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true,
				fontColor);

		mainActivity.getEngine().getTextureManager().loadTexture(mFontTexture);

		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);

		// The font is registered with the engine's font manager, as its atlas was with the texture
		// manager.
		mainActivity.getEngine().getFontManager().loadFont(mFont);
		return mFont;

	}
	
	public static Font loadCustomFont(int fontSize, int fontColor,String path,MainActivity mainActivity) {

		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				mainActivity.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same as loadFont except the typeface comes from the font file at path in assets.
		Font mFont =FontFactory.createFromAsset(mainActivity.getFontManager(),mFontTexture,mainActivity.getAssets(),path,fontSize,true,fontColor); 
		mainActivity.getEngine().getTextureManager().loadTexture(mFontTexture);

		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);

		mainActivity.getEngine().getFontManager().loadFont(mFont);
		return mFont;

	}

	public static ITextureRegion loadTexture(int width, int height,
			String path, MainActivity mainActivity) {
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(
				mainActivity.getEngine().getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainActivity.getEngine().getTextureManager()
				.loadTexture(bitmapTextureAtlas);

		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(
						width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapTextureAtlas, mainActivity, path, 0, 0);
	}
	
	
	public static PixelPerfectTextureRegion loadPixelPerfectTexture(int width, int height,String path,MainActivity mainActivity){
		
		 // No format is given here and no transparent source is placed; the region comes from the
		 // collision extension's factory instead of AndEngine's.
		 BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(mainActivity.getEngine().getTextureManager() , width, height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 
		 mainActivity.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		 
		 return PixelPerfectTextureRegionFactory.createFromAsset(bitmapTextureAtlas,mainActivity.getAssets(),path ,0,0,0);

		
	}
	
}
