/*
 * Runs one puzzle level: pieces read from a level XML file are dragged, turned with a circle
 * handle and mirrored by a quick second release until each lies on a hidden target outline of the
 * same shape type. The constructor builds the background and buttons, the base picture, the piece
 * and target lists, then the handle, so the lists are filled before drawSprites attaches them.
 * onAreaTouched moves or rotates the selected piece. While a finger is down on a touch area,
 * onManagedUpdate resets every piece to white each frame and checkallpositions turns matching
 * pieces red and counts them. When the count reaches the number of pieces, gameCompleted locks
 * input and shows the level-complete scene; two quick releases reported to onSceneTouchEvent
 * toggle between two hint outlines.
 */
package com.example.tanzen.scene;

import com.example.tanzen.MainActivity;
import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.DataManager;
import com.example.tanzen.manager.LevelManager;
import com.example.tanzen.manager.TextureManager;
import com.example.tanzen.parsing.Child;
import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * Registered as its own area and scene touch listener in the constructor, so piece, button and
 * handle touches come through onAreaTouched and scene-level touches through onSceneTouchEvent.
 */
public class GameScene extends BaseScene implements IOnAreaTouchListener, IOnSceneTouchListener {

    /**
     * The level's base picture, chosen by the current level id and attached before the pieces.
     */
    private Sprite BaseSprite;

    private AudioManager audioManager;

    /**
     * Movable pieces; a piece's position in this list equals the number in its user data, because
     * pindex follows insertion order, and checkallpositions relies on that.
     */
    private ArrayList<PixelPerfectSprite> allSprites = new ArrayList<PixelPerfectSprite>();
    /**
     * Target outlines the pieces must cover; attached with alpha 0 and hidden, and shown only as
     * hints.
     */
    private ArrayList<Sprite> alltransperentSprites = new ArrayList<Sprite>();
    /**
     * Names recorded for targets the level data marks as flipped; checkforflippedindex only tests
     * whether an entry contains "shape5".
     */
    private ArrayList<String> flippedIndexes = new ArrayList<String>();
    /**
     * User data of the pieces the player has currently mirrored; the release double tap adds or
     * removes entries.
     */
    private ArrayList<String> flippeduserIndexes = new ArrayList<String>();
    private VertexBufferObjectManager vbo;

    /**
     * curRotation is the rotation base to which the drag angle is added; firsttime and secondtime
     * are the times of the last two releases, used for the half-second mirror double tap.
     */
    private float curRotation = 0, firsttime = 0, secondtime = 0;

    /**
     * Piece touched in the current gesture: a list position, -1 when the handle or a non-piece
     * area was hit, or -2 after a scene touch-down cleared the selection.
     */
    private int index = -2;
    /**
     * The piece the handle belongs to and that rotation acts on; set from index when a piece is
     * selected.
     */
    private int spindex = -3;
    /**
     * Piece released last, compared with index to detect the mirror double tap.
     */
    private int recordedindex = -1;

    /**
     * Last pointer position of a drag; updated on every move so each move applies only the delta
     * since the previous event.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * Once gameCompleted sets this, both touch handlers ignore all input.
     */
    private boolean gameWon = false;
    private boolean circleAttached = false; // to know circle attached to sprite
                                            // or not.
    private int placedCounter = 0;
    /**
     * Running counters that give targets (tindex) and pieces (pindex) their numeric suffix.
     */
    private int tindex = 0;
    private int pindex = 0;

    private Sprite gamebg1;
    private Sprite circle;
    /**
     * Per-move displacement written by the drag branch of onAreaTouched.
     */
    private float offsetX;
    private float offsetY;
    private Sprite restart;
    private Sprite btnback;

    private ScaleModifier scalesmall;
    private ScaleModifier scallbig;

    /**
     * x1/y1 is the touch-down point and x2/y2 the current move point; the rotation angle is
     * measured between them around the handle's centre.
     */
    private float x1, y1, x2, y2;
    private float angleInDegrees;
    /**
     * Positions in alltransperentSprites of the two outlines the hint toggles between.
     */
    private int[] hint = new int[2];
    /**
     * Distance in pixels between a piece's and a target's positions below which they count as
     * overlapping.
     */
    private float spacethresold = 4;
    /**
     * Allowed rotation difference in degrees for a match.
     */
    private float angelthresold = 3;
    /**
     * hFirstClick holds the time of a pending first release for the hint double tap; 0 means none
     * is pending.
     */
    private float hFirstClick = 0, hSecondClick = 0;
    /**
     * Which outline the next hint double tap shows: 0 for hint[0], 1 for hint[1].
     */
    private int nextHint = 0;
    /**
     * True when the touch-down was within 90 pixels of the handle's centre, which makes a drag
     * move the piece instead of rotating it.
     */
    private boolean moving = false;
    /**
     * True from a touch-down until a release on a touch area; while set, every frame re-runs the
     * placement check.
     */
    private boolean checkshapes = false;
    /**
     * Time the handle was last attached or used; onManagedUpdate removes it after 4 idle seconds,
     * and 0 means it was never set.
     */
    private float circleattachedtime=0;
    
    /**
     * Last distance computed by checkallpositions.
     */
    float dist=10;
    

    // object list.....
    private ArrayList<Child> objectList;
    private LevelManager levelManager;

    /**
     * Pieces that were red before the current frame's check, so the found sound plays only for new
     * matches.
     */
    private ArrayList<String> completedold = new ArrayList<String>();
    private DataManager dataManager;

    public GameScene(TextureManager textureManager, MainActivity mainActivity,
            AudioManager audioManager, DataManager dataManager) {

        super(textureManager, mainActivity);
        this.vbo = mainActivity.getVertexBufferObjectManager();
        this.audioManager = audioManager;
        this.dataManager = dataManager;
        // Music starts only when both the stored preference and the global sound flag are on.
        if (dataManager.getSoundValue() && Constants.isSoundOn) {
            audioManager.gameMusic.play();
            audioManager.gameMusic.setLooping(true);
        }
        setUserData(Constants.GAME_SCENE);
        setBackGround();
        puzzelBase();
        // loadLevelData must run before drawSprites, which attaches the lists it fills, and before
        // the hint indices are used.
        loadLevelData();
        drawSprites();
        createCircle();
        chooseShapeForHint();

        setOnAreaTouchListener(this);
        setOnSceneTouchListener(this);
    }

    /**
     * Builds the dithered full-screen background, the board panel, the level title and the restart
     * and back buttons; the buttons are touch areas identified later by their user data "restart"
     * and "back".
     */
    private void setBackGround() {

        setBackground(new SpriteBackground(new Sprite(0, 0,
                textureManager.gameBg.deepCopy(), this.vbo) {
            protected void preDraw(GLState pGLState, Camera pCamera) {
                pGLState.enableDither(); // Improve background quality
                super.preDraw(pGLState, pCamera);
            }
        }));

        // Centred horizontally and shifted 143 pixels down.
        gamebg1 = new Sprite(0, 0, textureManager.gameBg1.deepCopy(), vbo);
        gamebg1.setPosition((Constants.CAMERA_WIDTH - gamebg1.getWidth()) / 2,
                (Constants.CAMERA_HEIGHT - gamebg1.getWidth()) / 2 + 143);
        attachChild(gamebg1);

        gamebg1.setUserData("gamebg1");

        // t is never attached; it only measures the title width so t1 can be centred.
        Text t = new Text(0, 0, textureManager.levelselectfont, "LEVEL "
                + Constants.currentLevelId, vbo);

        Text t1 = new Text((Constants.CAMERA_WIDTH - t.getWidth()) / 2,
                gamebg1.getY() + 38, textureManager.levelselectfont, "LEVEL "
                        + Constants.currentLevelId, vbo);
        t1.setColor((float) 184 / (float) 255, (float) 105 / (float) 255,
                (float) 3 / (float) 255);
        t1.setAlpha(0.9f);
        attachChild(t1);

        restart = new Sprite(Constants.CAMERA_WIDTH - 160, 30,
                textureManager.btnrestart.deepCopy(), vbo);
        restart.setUserData("restart");
        registerTouchArea(restart);
        attachChild(restart);

        btnback = new Sprite(33, 30, textureManager.btnback.deepCopy(), vbo);
        attachChild(btnback);
        btnback.setUserData("back");
        registerTouchArea(btnback);

    }

    /**
     * Attaches each hidden target and the piece at the same index; i runs over allSprites but also
     * indexes alltransperentSprites, so a level needs at least as many targets as pieces. Pieces
     * get z-index 5 so that after sorting they draw above the handle (z 1).
     */
    private void drawSprites() {

        for (int i = 0; i < this.allSprites.size(); i++)  {
            
            attachChild(this.alltransperentSprites.get(i));
            alltransperentSprites.get(i).setAlpha(0);
            alltransperentSprites.get(i).setVisible(false);
            allSprites.get(i).setZIndex(5);
            attachChild(allSprites.get(i));
        }
    }

    /**
     * The handle is registered for touches but stays detached and off-screen until a piece is
     * selected.
     */
    private void createCircle() {
        circle = new Sprite(0, 0, textureManager.circle.deepCopy(), vbo);
        circle.setUserData("circle");
        circle.setPosition(-500, -500);
        circle.setZIndex(1);
        registerTouchArea(circle);
    }

    private void chooseShapeForHint() {
        
        // Hints always use the first two targets, so a level needs at least two target entries.
        hint[0]=0;
        hint[1]=1;
    }

    /**
     * Linear search by user data that returns the first match, or -1 when nothing matches, as for
     * the handle's "circle" name.
     */
    private int findSpriteIndex(String string) {
        int index = -1;

        for (int i = 0; i < allSprites.size(); i++) {

            if (allSprites.get(i).getUserData().toString().equals(string)) {

                index = i;
                break;
            }
        }

        return index;
    }

    private void puzzelBase() {
        
        // Base textures are indexed from 0 while level ids start at 1, so level 3 uses base[2];
        // the sprite is centred and moved 20 pixels down.
        BaseSprite = new Sprite(
                (Constants.CAMERA_WIDTH - textureManager.base[Constants.currentLevelId - 1]
                        .getWidth()) / 2,
                (Constants.CAMERA_HEIGHT - textureManager.base[Constants.currentLevelId - 1]
                        .getHeight()) / 2 + 20,
                textureManager.base[Constants.currentLevelId - 1]
                        .deepCopy(), vbo);

        BaseSprite.setUserData("BaseSprite");
        if (Constants.currentLevelId == 1) {
            BaseSprite.setRotation(90);
        }
        attachChild(BaseSprite);
    }

    /**
     * Reads xml/levelN.xml for the current level. Types shape1 to shape5 become touchable pieces
     * and shape1t to shape5t become targets, matched case-insensitively; any other type is
     * skipped. Each sprite is named with the type as written in the file plus a running number.
     */
    private void loadLevelData() {
        levelManager = new LevelManager(mainActivity);
        objectList = levelManager.loadLevel("xml/level"
                + Constants.currentLevelId + ".xml");

        for (int i = 0; i < objectList.size(); i++) {
            String type = objectList.get(i).getType();
            float x = objectList.get(i).getX();
            float y = objectList.get(i).getY();
            float rotation = objectList.get(i).getRotation();
            boolean flipped = objectList.get(i).getFlipped();
            if (type.equalsIgnoreCase("shape1")) {
                createPixelPerfactSprite(type, x, y,
                        textureManager.shape1.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape2")) {
                createPixelPerfactSprite(type, x, y,
                        textureManager.shape2.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape3")) {
                createPixelPerfactSprite(type, x, y,
                        textureManager.shape3.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape4")) {
                createPixelPerfactSprite(type, x, y,
                        textureManager.shape4.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape5")) {
                createPixelPerfactSprite(type, x, y,
                        textureManager.shape5.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape1t")) {
                createSprite(type, x, y,
                        textureManager.shape1t.deepCopy(), rotation, i, flipped);

            }
            if (type.equalsIgnoreCase("shape2t")) {
                createSprite(type, x, y,
                        textureManager.shape2t.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape3t")) {
                createSprite(type, x, y,
                        textureManager.shape3t.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape4t")) {
                createSprite(type, x, y,
                        textureManager.shape4t.deepCopy(), rotation, i, flipped);
            }
            if (type.equalsIgnoreCase("shape5t")) {
                createSprite(type, x, y,
                        textureManager.shape5t.deepCopy(), rotation, i, flipped);
            }

        }
    }

    /**
     * Builds a target outline; for example "shape2t" as the third target gets user data
     * "shape2t2".
     */
    private void createSprite(String string, float x, float y,
            ITextureRegion iTextureRegion, float rotation, int index,
            boolean flipped) {

        Sprite sprite = new Sprite(x, y, iTextureRegion, vbo);

        // Negative rotations are brought into 0..360, so -90 becomes 270 and checkallpositions
        // sees non-negative target angles; values of 360 or more are left unchanged.
        while (rotation < 0)
            rotation += 360;

        sprite.setRotation(rotation);
        this.alltransperentSprites.add(sprite);
        sprite.setUserData(string + tindex);
        tindex++;
        // tindex has already been incremented, so the recorded name carries the next number;
        // checkforflippedindex only looks for "shape5" in it.
        if (flipped) {
            flippedIndexes.add(string + tindex);
        }
    }

    /**
     * Builds a piece, registers it for touches and names it type plus its list position, so the
     * first piece of type shape3 is "shape30".
     */
    private void createPixelPerfactSprite(String string, float x, float y,
            PixelPerfectTextureRegion iTextureRegion, float rotation,
            int index, boolean flipped) {
        PixelPerfectSprite sprite = new PixelPerfectSprite(x, y,
                iTextureRegion, vbo);
        sprite.setRotation(rotation);
        registerTouchArea(sprite);
        allSprites.add(sprite);
        sprite.setUserData(string + pindex);
        pindex++;

    }

    /**
     * Handle offset from the piece's position for each shape type. The last character is stripped
     * as the number, so names must have single-digit suffixes: "shape30" becomes "shape3" and
     * gives -90, while an eleventh piece "shape310" becomes "shape31", matches nothing and gets 0.
     */
    private int getCircleOffsetX(int index) {
        int offset = 0;
        
        String str = allSprites.get(index).getUserData().toString();
        String sub1 = str.substring(0, str.length()-1);
        
        
        if (sub1.equals("shape1"))
            offset = -30;
        if (sub1.equals("shape2"))
            offset = -65;
        if (sub1.equals("shape3"))
            offset = -90;
        if (sub1.equals("shape4"))
            offset = -105;
        if (sub1.equals("shape5"))
            offset = -115;

        return offset;
    }

    /**
     * Vertical counterpart of getCircleOffsetX; unknown types get 0.
     */
    private int getCircleOffsetY(int index) {

        int offset=0;
        
        String str = allSprites.get(index).getUserData().toString();
        // Same single-digit suffix rule as getCircleOffsetX.
        String sub1 = str.substring(0, str.length()-1);
        
        
        if (sub1.equals("shape1"))
            offset = -90;
        if (sub1.equals("shape2"))
            offset = -110;
        if (sub1.equals("shape3"))
            offset = -115;
        if (sub1.equals("shape4"))
            offset = -103;
        if (sub1.equals("shape5"))
            offset = -65;

        return offset;
    }

    /**
     * Marks a piece as matched in this pass. The found sound plays only if the piece is still
     * white, meaning no other target matched it yet this pass, and it was not red in the previous
     * frame (completedold), so holding a placed piece does not repeat it. When the number of
     * matches reaches allSprites.size(), the game ends.
     */
    private void incrementCounter(int index){
        if(allSprites.get(index).getRed()==1 && allSprites.get(index).getGreen()==1 && allSprites.get(index).getBlue()==1 && Constants.isSoundOn && dataManager.getSoundValue() && !completedold.contains(allSprites.get(index).getUserData().toString()))
            audioManager.shapefoundMusic.play();
        allSprites.get(index).setColor(Color.RED);
        placedCounter++;
        if (placedCounter == allSprites.size())
            gameCompleted();
    }
    
    /**
     * Locks the board: shapes stop receiving touches and are no longer rechecked (the release that
     * would end the check never reaches them), each plays a 1 second shrink and 1 second grow, and
     * after 3 seconds the level-complete scene is shown.
     */
    private void gameCompleted() {
        // The handle may already be detached by the timeout or a scene touch.
        if (circle.hasParent())
            detachChild(circle);

        for (int i = 0; i < allSprites.size(); i++) {
            unregisterTouchArea(allSprites.get(i));
        }
        // Only the global flag is checked here, unlike the music pause below, which also checks
        // the stored preference.
        if(Constants.isSoundOn)
        audioManager.gameComplisionMusic.play();
        gameWon = true;
        // Stops the per-frame recheck so pieces keep their colour while they animate.
        checkshapes = false;
        if (dataManager.getSoundValue() && Constants.isSoundOn
                && audioManager.gameMusic.isPlaying())
            audioManager.gameMusic.pause();

        for (int i = 0; i < allSprites.size(); i++) {

            allSprites.get(i).registerEntityModifier(
                    new SequenceEntityModifier(new ScaleModifier(1f, 1, 0),
                            new ScaleModifier(1f, 0, 1)));
        }

        // Unregistering inside the callback makes the 3-second timer fire once.
        registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                unregisterUpdateHandler(pTimerHandler);
                mainActivity.setScene(Constants.LEVEL_COMPLETE_SCENE);
            }
        }));  
    }

    /**
     * Compares mirror state for shape5 only. It returns true when both lists are empty. If any
     * level-flipped target contains "shape5", it returns true only if the player mirrored some
     * shape5 piece; otherwise it returns false if the player mirrored any shape5 piece. Example:
     * the level flips "shape5t1" and the player mirrored only "shape40", so the result is false;
     * if both lists hold only shape4 names, the result is true.
     */
    private boolean checkforflippedindex(int index) {
        
        if(flippedIndexes.size()==0 && flippeduserIndexes.size()==0)
            return true;
        
     for(int i=0; i<flippedIndexes.size(); i++)
     {
         if(flippedIndexes.get(i).contains("shape5"))
           {
             for(int j=0;j<flippeduserIndexes.size();j++)
             {
                 if(flippeduserIndexes.get(j).contains("shape5"))
                   return true;
             }
           return false;

           }
     }

     for(int i=0; i<flippeduserIndexes.size(); i++)
     {
         if(flippeduserIndexes.get(i).contains("shape5"))
         {
             return false;
         }
     }
     return true;
    }

    /**
     * A scene touch-down clears the selection and hides the handle; releases drive the hint double
     * tap.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pTouchArea, final TouchEvent pTouchEvent) {

        if (!gameWon) {

            if (pTouchEvent.isActionDown()) {
                
                if(circle.hasParent())
                    this.detachChild(circle);
                
                // Parking the handle off-screen and unregistering its touch area stops it from
                // catching touches while hidden; index and spindex of -2 mean nothing is selected.
                circle.setPosition(-150, -150);
                index = -2;
                spindex = -2;
                
                unregisterTouchArea(circle);
                return true;
            }

            if (pTouchEvent.isActionUp()) {
                

                // Example: releases at 10.0 s and 11.2 s are 1.2 s apart, under 2 s, so a hint
                // appears; a second release at 13.0 s shows nothing. In both cases hFirstClick
                // returns to 0, so the next release starts a new pair.
                if (hFirstClick == 0) {
                    hFirstClick = this.getSecondsElapsedTotal(); // Here we can
                                                                 // define time
                                                                 // to get new
                                                                 // hint
                } else {
                    hSecondClick = this.getSecondsElapsedTotal(); // Here we can
                                                                  // define time
                                                                  // to get new
                                                                  // hint
                    if (hSecondClick - hFirstClick < 2f) {
                        // Shows one outline at full alpha and hides the other, alternating between
                        // hint[0] and hint[1] on each double tap.
                        if (nextHint == 1) {
                            if (alltransperentSprites.get(hint[0])
                                    .isVisible()) {
                                alltransperentSprites.get(hint[0])
                                        .setVisible(false);
                            }
                            alltransperentSprites.get(hint[1]).setVisible(true);
                            alltransperentSprites.get(hint[1]).setAlpha(1);
                            nextHint = 0;

                        } else {
                            if (alltransperentSprites.get(hint[1])
                                    .isVisible()) {
                                alltransperentSprites.get(hint[1])
                                        .setVisible(false);
                            }
                            alltransperentSprites.get(hint[0]).setVisible(true);
                            alltransperentSprites.get(hint[0]).setAlpha(1);
                            nextHint = 1;
                        }

                    }

                    hFirstClick = 0;
                    
                }
                return true;
            }
        }
        // After the game is won the event is left unhandled.
        return false;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // Removes the handle 4 seconds after it was last attached or used; touches keep refreshing
        // circleattachedtime.
        if(circleattachedtime!=0){
            if (circle.hasParent() && this.getSecondsElapsedTotal() > (circleattachedtime+4f)) {
                circle.setAlpha(0);
                circle.setPosition(-150, -150);
                circle.setAlpha(1);
                detachChild(circle);
            }
        }
            // Rebuilds the match state every frame while checkshapes is set. Pieces that are not
            // white (matched last frame) are noted in completedold and all pieces are reset to
            // white. checkallpositions then turns the current matches red, and completedold is
            // cleared for the next frame.
            if (checkshapes) {

                for (int i = 0; i < allSprites.size(); i++) {
                    if (allSprites.get(i).getRed() != 1
                            || allSprites.get(i).getBlue() != 1
                            || allSprites.get(i).getGreen() != 1)
                        completedold.add(allSprites.get(i).getUserData()
                                .toString());
                    allSprites.get(i).setColor(1, 1, 1);
                }
                checkallpositions();
                completedold.clear();
            }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Touch-down selects a piece or the handle, a drag either moves the selected piece or rotates
     * it around the handle, and a release runs the buttons and the mirror double tap.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (!gameWon) {
            if (pSceneTouchEvent.isActionDown()) {
                checkshapes = true;
                touchDownX = pSceneTouchEvent.getX();
                touchDownY = pSceneTouchEvent.getY();
                // Both locals are zero because touchDownX/Y were just set from this same event,
                // and they shadow the fields, so the setPosition calls later in this down branch
                // leave the piece where it is.
                float offsetY = pSceneTouchEvent.getY() - touchDownY;
                float offsetX = pSceneTouchEvent.getX() - touchDownX;
                x1 = pSceneTouchEvent.getX();
                y1 = pSceneTouchEvent.getY();
                
                // Distance from the touch to the handle's centre: within 90 pixels a drag moves
                // the piece, farther out it rotates it.
                float currentDist = (float) Math.sqrt((x1 - (this.circle.getX() + circle.getWidth() / 2))
                        * (x1 - (this.circle.getX() + circle.getWidth() / 2)) + (y1 - (this.circle.getY() + circle.getHeight() / 2)) * (y1 - (this.circle.getY() + circle.getHeight() / 2)));
                
                if(currentDist<=90)
                    moving=true;
                else
                    moving=false;
                if (pTouchArea instanceof Sprite || pTouchArea instanceof PixelPerfectSprite) {
                    Sprite sprite = (Sprite) pTouchArea;
                    String str = sprite.getUserData().toString();
                    // Buttons only enlarge on press; their action runs on release.
                    if (str.equals("restart")) {
                        restart.setScale(1.2f);
                        return true;
                    }
                    if (str.equals("back")) {
                        btnback.setScale(1.2f);
                        return true;
                    }
                

                    // Keeps the previously selected piece before index is replaced.
                    if (index >= 0)
                        spindex = index;
                    index = findSpriteIndex(str);

                    // A press inside the handle over a different piece is treated as a handle
                    // press (index -1), so the handle can be grabbed where it overlaps other
                    // pieces.
                    if (index != -1 && circle.contains(x1, y1)
                            && index != spindex) {
                        index = -1;
                    }

                    // Puts the piece above the current top child and the handle above the piece;
                    // sortChildren applies the new order.
                    if (index >= 0) {
                        allSprites.get(index).setZIndex(
                                getLastChild().getZIndex() + 1);

                        circle.setZIndex(allSprites.get(index).getZIndex() + 1);
                        this.sortChildren();
                    }

                    // When the handle is already shown and a piece is touched, the handle moves to
                    // that piece and takes its rotation. Its touch area is dropped for the rest of
                    // the gesture, and the release re-registers it.
                    if (circle.hasParent() && index != -1) {
                        if (index >= 0) {
                            detachChild(circle);
                            
                            allSprites.get(index).setPosition(
                                    allSprites.get(index).getX() + offsetX,
                                    allSprites.get(index).getY() + offsetY);
                            
                            circle.setPosition(allSprites.get(index).getX()
                                    + getCircleOffsetX(index), allSprites.get(index).getY()
                                    + getCircleOffsetY(index));
                            circle.setRotation(allSprites.get(index)
                                    .getRotation());
                            attachChild(circle);
                            circleattachedtime = this.getSecondsElapsedTotal();
                            sortChildren();
                            
                        }
                        unregisterTouchArea(circle);
                        return true;

                    } else if (!circle.hasParent()) {

                        // With no handle shown, the touched piece becomes the rotation target and
                        // the handle is attached to it.
                        if (index >= 0) {
                            spindex = index;

                            allSprites.get(index).setPosition(
                                    allSprites.get(index).getX() + offsetX,
                                    allSprites.get(index).getY() + offsetY);

                            circle.setPosition(allSprites.get(index).getX()
                                    + getCircleOffsetX(index), allSprites.get(index).getY()
                                    + getCircleOffsetY(index));
                            circle.setRotation(allSprites.get(index)
                                    .getRotation());

                            attachChild(circle);
                            
                        }
                        
                        circleattachedtime = this.getSecondsElapsedTotal();

                        circleAttached = true;
                        return true;
                    }

                    // The handle was pressed, so the selected piece's rotation becomes the base
                    // that the drag angle is added to.
                    if (index == -1) {
                        curRotation = (allSprites.get(spindex).getRotation());
                        
                    }
                }
                return true;
            }

            if (pSceneTouchEvent.isActionMove()) {

                x2 = pSceneTouchEvent.getX();
                y2 = pSceneTouchEvent.getY();
                
                if (pTouchArea instanceof Sprite || pTouchArea instanceof PixelPerfectSprite) {
                    Sprite sprite = (Sprite) pTouchArea;
                    String str = sprite.getUserData().toString();
                    // Sliding over a button restores its normal size.
                    if (str.equals("restart"))
                    {
                        restart.setScale(1f);
                    }
                    else if (str.equals("back"))
                    {
                        btnback.setScale(1f);
                    }
                
                    // Rotation mode: the handle was pressed (index -1) more than 90 pixels from
                    // its centre.
                    if(index==-1 && !moving)
                    {
                    
                    if (index == -1&& circle.hasParent()) {
                        
                        circleattachedtime = this.getSecondsElapsedTotal();
                        
                        // The angles of the down point and the current point around the handle's
                        // centre differ by the turn since touch-down. Example: with centre (cx,
                        // cy), a down point at (cx, cy-100) gives atan2(100, 0) = 90°, and a
                        // current point at (cx-100, cy) gives 0°. The turn is -90°, so a piece
                        // with curRotation 30 goes to -60, which is not normalised here.
                        double angle1 = Math.atan2(this.circle.getY()
                                + circle.getHeight() / 2 - y1,
                                this.circle.getX() + circle.getWidth() / 2 - x1);
                        double angle2 = Math.atan2(this.circle.getY()
                                + circle.getHeight() / 2 - y2,
                                this.circle.getX() + circle.getWidth() / 2 - x2);

                        angleInDegrees = (float) (angle2 - angle1);
                        angleInDegrees = MathUtils.radToDeg(angleInDegrees);
                        if (circle.hasParent()) {
                            circle.setRotation(angleInDegrees + curRotation);
                            allSprites.get(spindex).setRotation(
                                    angleInDegrees + curRotation);

                        }

                    }} else {

                        // Drag mode moves the touched piece, or the selected one when the handle
                        // is dragged near its centre, by the delta since the last event; with
                        // neither selected the move is ignored. Example: down at (100, 200) and a
                        // move to (110, 195) shift the piece by (10, -5), and the next move is
                        // measured from (110, 195).
                        circleattachedtime = this.getSecondsElapsedTotal();
                        
                        int t = 0;

                        if (index >= 0)
                            t = index;

                        else if (spindex >= 0)
                            t = spindex;
                        else
                            return true;

                        offsetY = pSceneTouchEvent.getY() - touchDownY;
                        offsetX = pSceneTouchEvent.getX() - touchDownX;

                        allSprites
                                .get(t)
                                .setPosition(
                                        allSprites.get(t).getX() + offsetX,
                                        allSprites.get(t).getY() + offsetY);
                        touchDownY = pSceneTouchEvent.getY();
                        touchDownX = pSceneTouchEvent.getX();

                        // Re-attaches a handle that the timeout removed, then keeps it on the
                        // piece using the per-type offsets.
                        if (!circle.hasParent() && (index >= 0 || spindex >= 0)) {
                            attachChild(circle);
                            
                            circleattachedtime = this.getSecondsElapsedTotal();
                        }

                        circle.setPosition(
                                allSprites.get(t).getX() + getCircleOffsetX(t),
                                allSprites.get(t).getY() + getCircleOffsetY(t));

                    }
                }

                return true;
            }

            if (pSceneTouchEvent.isActionUp()) {
                // Ends per-frame checking; pieces keep the colours from the last checked frame.
                checkshapes = false;
                if (pTouchArea instanceof Sprite || pTouchArea instanceof PixelPerfectSprite) {
                    Sprite sprite = (Sprite) pTouchArea;
                    String str = sprite.getUserData().toString();
                    // Restart rebuilds this scene through setScene; back opens level select.
                    if (str.equals("restart")) {
                        mainActivity.setScene(Constants.GAME_SCENE);
                    }
                    if (str.equals("back")) {
                        mainActivity.setScene(Constants.LEVEL_SELECT_SCENE);
                    }

                
                }

                curRotation = (circle.getRotation());

                // A release on the same shape as the previous release, within 0.5 seconds of it,
                // mirrors the shape.
                secondtime = this.getSecondsElapsedTotal();
                if (recordedindex == index && index != -1) {

                    if (secondtime < this.firsttime + 0.5f && secondtime != 0) {

                        // The shrink modifier is replaced by the grow modifier at once. Mirroring
                        // toggles the horizontal flip and negates the rotation, so 30 becomes -30
                        // and then 330 after the wrap below. The piece's name is added to or
                        // removed from flippeduserIndexes to match.
                        scalesmall = new ScaleModifier(0.5f, 1, 0);
                        scallbig = new ScaleModifier(0.5f, 0, 1);
                        allSprites.get(index).registerEntityModifier(scalesmall);

                        if (allSprites.get(index).isFlippedHorizontal()) {

                            allSprites.get(index).setFlippedHorizontal(false);
                            allSprites.get(index).setRotation(-allSprites.get(index).getRotation());
                            flippeduserIndexes.remove(allSprites.get(index).getUserData().toString());

                        } else {
                            allSprites.get(index).setFlippedHorizontal(true);
                            allSprites.get(index).setRotation(-allSprites.get(index).getRotation());
                            flippeduserIndexes.add(allSprites.get(index).getUserData().toString());

                        }

                        allSprites.get(index).unregisterEntityModifier(scalesmall);
                        allSprites.get(index).registerEntityModifier(scallbig);

                        if (allSprites.get(index).getRotation() < 0)
                            allSprites.get(index).setRotation(allSprites.get(index).getRotation() + 360);


                    }
                } else
                    recordedindex = index;

                // Every release becomes the reference time for the next one, while recordedindex
                // changes only when a different piece is released.
                firsttime = secondtime;

                // Re-enables the handle's touch area, which touch-downs may have removed.
                registerTouchArea(circle);

                if (curRotation > 360)
                    curRotation -= 360;
                if (curRotation < 0)
                    curRotation += 360;

                curRotation = (circle.getRotation());
                return true;
            }
        }
        return false;
    }

    /**
     * Counts matches between targets and pieces from zero. A pair is compared only when the type
     * names agree, so any piece can fill any target of its type. A match needs positions within 4
     * pixels and rotations within 3 degrees, after the piece's rotation is reduced modulo 90 for
     * shape4, 180 for shape5 and 360 otherwise.
     */
    private void checkallpositions() {
        placedCounter=0;

        for (int i = 0; i < alltransperentSprites.size(); i++) {

            for (int j = 0; j < allSprites.size(); j++) {
                

                String transuserdata1=alltransperentSprites.get(i).getUserData().toString();
                String spriteuserdata1=allSprites.get(j).getUserData().toString();
                
                // Reads the piece's number as one character, at the target name's length minus 2.
                // For target "shape3t4" (length 8) and piece "shape30" this is character 6, "0".
                // This works because target names are one character longer than piece names and
                // numbers have one digit, and the result equals j. The next two lines strip "t4"
                // and "0", so "shape3" is compared with "shape3".
                int touchedindex = Integer.parseInt(spriteuserdata1.substring(transuserdata1.length()-2, transuserdata1.length()-1));
                
                String transuserdata=transuserdata1.substring(0,transuserdata1.length()-2);
                String spriteuserdata=spriteuserdata1.substring(0,spriteuserdata1.length()-1);
                
                if(!transuserdata.equals(spriteuserdata))
                    continue;
                
              
                // Compares the sprites' positions, not their centres.
                dist = (float) Math.sqrt((alltransperentSprites.get(i).getX() - allSprites.get(j).getX()) * (alltransperentSprites.get(i).getX() - allSprites.get(j).getX()) +
                                        (alltransperentSprites.get(i).getY() - allSprites.get(j).getY()) * (alltransperentSprites.get(i).getY() - allSprites.get(j).getY()));
              
                if (dist < spacethresold) {

                    float sprotation = allSprites.get(j).getRotation();

                    // Examples: a shape4 piece at 270° reduces to 180 and then 90, a shape5 piece
                    // at 200° to 20, and other shapes end up in 0..360.
                    if(spriteuserdata.contains("shape4")){
                        
                        while(sprotation>90) sprotation-=90;
                        while(sprotation<0) sprotation+=90;
                    }
                    
                        else if(spriteuserdata.contains("shape5")){
                    
                        while(sprotation>180) sprotation-=180;
                        while(sprotation<0) sprotation+=180;
                    }
                    else{
                    
                      while (sprotation > 360) sprotation -= 360;
                      while (sprotation < 0) sprotation += 360;
                    }
                  
                    // A target within 3 degrees of 0 also accepts a piece near the top of its
                    // range, by comparing with the period minus the rotation. Target 0 with shape4
                    // at 90 gives 90-90 = 0, and with shape1 at 358 gives 360-358 = 2, so both
                    // match.
                    if(alltransperentSprites.get(i).getRotation()-angelthresold<0){
                      
                        if(spriteuserdata.equals("shape5")){
                            
                            // A shape5 match also requires the mirror state to agree, as checked
                            // by checkforflippedindex.
                            if (Math.abs(alltransperentSprites.get(i).getRotation()
                                    - sprotation) <= angelthresold
                                    || Math.abs(alltransperentSprites.get(i).getRotation()
                                            - (180 - sprotation)) <= angelthresold){
                               
                                if(checkforflippedindex(touchedindex))
                                    incrementCounter(touchedindex);
                            }
                            }else if(spriteuserdata.equals("shape4")){
                                
                                if (Math.abs(alltransperentSprites.get(i).getRotation()
                                        - sprotation) <= angelthresold
                                        || Math.abs(alltransperentSprites.get(i).getRotation()
                                                - (90 - sprotation)) <= angelthresold)
                                    
                                    incrementCounter(touchedindex);
                                }else{
                            
                        
                         if (Math.abs(alltransperentSprites.get(i).getRotation()
                                - sprotation) <= angelthresold
                                || Math.abs(alltransperentSprites.get(i).getRotation()
                                        - (360 - sprotation)) <= angelthresold)
                            
                            incrementCounter(touchedindex);
                        } }else if(Math.abs(alltransperentSprites.get(i).getRotation()
                                - sprotation) <= angelthresold){
                            
                            
                            if(spriteuserdata.equals("shape5")){
                                
                                if(checkforflippedindex(touchedindex))
                                    incrementCounter(touchedindex);
                            }else
                                incrementCounter(touchedindex);
                        }} 
        }}
 
       }
    
    }
