/*
 * Drives the game board through GameTest's helpers and checks what it does: levels are opened
 * through the menus, taps and drags go in as camera coordinates, and results are read from the
 * scene's private fields and the audio manager's tracks. Time passes only through idle, so each
 * wait sits on a known side of one of the board's timed behaviours.
 */
package com.example.tanzen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.example.tanzen.common.Constants;
import com.example.tanzen.manager.AudioManager;
import com.example.tanzen.manager.TextureManager;
import com.example.tanzen.scene.BaseScene;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class BoardTest extends GameTest {

	private Sprite circle() {
		return field(scene(), "circle");
	}

	@Test
	public void boardShowsTheLevelAndRestartAndBackWork() {
		openLevel(3);
		// Scene ids as these tests use them: 0 loading, 1 home, 2 level select, 3 board, 4 level
		// complete.
		assertEquals(3, sceneId());
		TextureManager textures = field(activity, "textureManager");
		Sprite base = field(scene(), "BaseSprite");
		assertEquals(textures.base[2].getWidth(), base.getWidth(), 0);
		assertEquals(4, pieces().size());
		assertEquals(95, pieces().get(0).getX(), 0);
		assertEquals(150, pieces().get(0).getY(), 0);
		assertEquals(90, targets().get(2).getRotation(), 0);
		for (Sprite target : targets()) {
			assertFalse(target.isVisible());
		}

		BaseScene board = scene();
		tap(914, 75); // restart
		// Restart builds a new board object for the same level, so only the scene's identity
		// changes.
		assertNotSame(board, scene());
		assertEquals(3, sceneId());
		assertEquals(3, Constants.currentLevelId);
		tap(83, 75); // back
		assertEquals(2, sceneId());
	}

	@Test
	public void pickedPieceShowsCircleAndDragsWithIt() {
		openLevel(1);
		Sprite piece = pieces().get(0);
		tap(170, 180);
		assertTrue(circle().hasParent());
		assertEquals(30, circle().getX(), 0.01);
		assertEquals(40, circle().getY(), 0.01);

		// Dragging by (40, 20) moves the piece from (95, 150) to (135, 170), and the circle
		// follows by the same 40 in x, from 30 to 70.
		drag(piece, 40, 20);
		assertEquals(135, piece.getX(), 0.01);
		assertEquals(170, piece.getY(), 0.01);
		assertEquals(70, circle().getX(), 0.01);

		// A drag from inside the circle, near its centre but off the piece, moves the piece too.
		touch(MotionEvent.ACTION_DOWN, 210, 250);
		touch(MotionEvent.ACTION_MOVE, 230, 260);
		touch(MotionEvent.ACTION_UP, 230, 260);
		// The move of (20, 10) carries the piece on from (135, 170) to (155, 180).
		assertEquals(155, piece.getX(), 0.01);
		assertEquals(180, piece.getY(), 0.01);

		idle(4100);
		assertFalse(circle().hasParent());
		tap(200, 190);
		assertTrue(circle().hasParent());
		tap(512, 550); // background
		assertFalse(circle().hasParent());
		assertEquals(-2, (int) field(scene(), "index"));

		// A drag whose first step leaves the piece goes on through the circle around it.
		Sprite second = pieces().get(1);
		tap(890, 175);
		// Waits past the quick-tap window so the next down is not read as a second tap, which
		// would flip the piece.
		idle(600);
		touch(MotionEvent.ACTION_DOWN, 850, 155);
		touch(MotionEvent.ACTION_MOVE, 836, 162);
		touch(MotionEvent.ACTION_MOVE, 822, 169);
		touch(MotionEvent.ACTION_UP, 822, 169);
		// Two steps of (-14, 7) add up to (-28, 14): the piece goes from (840, 150) to (812, 164).
		assertEquals(812, second.getX(), 0.01);
		assertEquals(164, second.getY(), 0.01);
	}

	/** Turns the first piece of level 1 by a quarter, dragging on the ring above its centre. */
	private void turnFirstPiece() {
		tap(170, 180);
		touch(MotionEvent.ACTION_DOWN, 170, 60);
		// From (170, 60), 120 above the centre (170, 180), to (290, 180), 120 to its right: a 90
		// degree clockwise sweep.
		touch(MotionEvent.ACTION_MOVE, 290, 180);
		touch(MotionEvent.ACTION_UP, 290, 180);
	}

	@Test
	public void draggingOnTheRingTurnsPieceAndCircle() {
		openLevel(1);
		turnFirstPiece();
		assertEquals(90, pieces().get(0).getRotation(), 0.01);
		assertEquals(90, circle().getRotation(), 0.01);
		assertEquals(95, pieces().get(0).getX(), 0);
	}

	@Test
	public void quickTapsFlipThePieceAndNegateItsAngle() {
		openLevel(1);
		turnFirstPiece();
		idle(600);
		tap(170, 180);
		assertFalse(pieces().get(0).isFlippedHorizontal());
		tap(170, 180);
		assertTrue(pieces().get(0).isFlippedHorizontal());
		// Flipping negates the angle: 90 becomes -90, read back as 270.
		assertEquals(270, pieces().get(0).getRotation(), 0.01);
	}

	@Test
	public void twoQuickBackgroundTapsShowTheHints() {
		openLevel(1);
		tap(512, 550);
		assertFalse(targets().get(0).isVisible());
		tap(512, 550);
		assertTrue(targets().get(0).isVisible());
		// The next quick pair moves the hint on: target 0 hides, target 1 shows.
		tap(512, 550);
		tap(512, 550);
		assertFalse(targets().get(0).isVisible());
		assertTrue(targets().get(1).isVisible());
	}

	@Test
	public void piecesOnTheirTargetsSolveTheLevel() {
		openLevel(2);
		List<? extends Sprite> pieces = pieces();
		for (int i = 0; i < pieces.size(); i++) {
			Sprite piece = pieces.get(i);
			drag(piece, targets().get(i).getX() - piece.getX(), targets().get(i).getY() - piece.getY());
		}
		for (Sprite piece : pieces) {
			assertEquals(0, piece.getGreen(), 0);
		}
		AudioManager audio = field(activity, "audioManager");
		assertTrue((int) field(audio.shapefoundMusic, "mPlayCount") > 0);
		idle(100);
		assertEquals(1, (int) field(audio.gameComplisionMusic, "mPlayCount"));
		BaseScene board = scene();
		tap(914, 75); // restart no longer answers
		assertSame(board, scene());
		// 2100 ms after the last drag the board still shows; by 3200 ms the level complete scene
		// has replaced it.
		idle(2000);
		assertEquals(3, sceneId());
		idle(1100);
		assertEquals(4, sceneId());
	}

	@Test
	public void everyLevelLoadsTargetsForItsPieces() {
		launchHome();
		for (int level = 1; level <= 24; level++) {
			Constants.currentLevelId = level;
			activity.setScene(Constants.GAME_SCENE);
			List<? extends Sprite> pieces = pieces();
			assertTrue(pieces.size() >= 2 && pieces.size() <= 10);
			assertEquals(pieces.size(), targets().size());
			for (int i = 0; i < pieces.size(); i++) {
				// The first six characters of a piece's user data name its shape, such as shape3;
				// its target at index i must read that name plus t and i, e.g. shape3t0.
				String type = pieces.get(i).getUserData().toString().substring(0, 6);
				assertEquals(type + "t" + i, targets().get(i).getUserData());
			}
		}
	}
}
