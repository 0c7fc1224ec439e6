/*
 * Supplies a fully transparent bitmap of a given size as an AndEngine texture atlas source.
 * Utility places one at the origin of each new atlas before the real image, so the atlas area
 * starts out clear. The two-argument constructor places it at 0,0.
 */
package com.example.tanzen.common;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {  
    // ===========================================================  
    // Fields  
    // ===========================================================  
  
    private final int mWidth;  
    private final int mHeight;  
  
    // ===========================================================  
    // Constructors  
    // ===========================================================  
  
    public TransparentBitmapTextureAtlasSource(final int pWidth, final int pHeight) {  
        this(0, 0, pWidth, pHeight);  
    }  
  
    public TransparentBitmapTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {  
        super(pTexturePositionX, pTexturePositionY, pHeight, pHeight);  
        this.mWidth = pWidth;  
        this.mHeight = pHeight;  
    }  
  
    // ===========================================================  
    // Methods for/from SuperClass/Interfaces  
    // ===========================================================  
  
    @Override  
    public TransparentBitmapTextureAtlasSource deepCopy() {  
        // The copy keeps the same position and size, so it paints the same area.
        return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);  
    }  
  
    @Override  
    public int getTextureWidth() {  
        return this.mWidth;  
    }  
  
    @Override  
    public int getTextureHeight() {  
        return this.mHeight;  
    }  
  
    @Override  
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {  
        // One int per pixel, row by row; for example 256 by 256 gives 65536 entries, and pixel (x,
        // y) sits at mWidth * y + x.
        int[] color = new int[this.mWidth * this.mHeight];  
  
        for (int y = 0; y < this.mHeight; y++) {  
            for (int x = 0; x < this.mWidth; x++) {  
                // A value of 0 has zero alpha and no colour, so every pixel is transparent.
                color[this.mWidth * y + x] = 0;  
            }  
        }  
  
        // The bitmap is built in whatever config the atlas asks for.
        return Bitmap.createBitmap(color, this.mWidth, this.mHeight, pBitmapConfig);  
    }  
  
    @Override  
    public String toString() {  
        return this.getClass().getSimpleName() + "(" + this.mWidth + " x " + this.mHeight + ")";  
    }  
}
