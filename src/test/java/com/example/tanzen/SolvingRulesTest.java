/*
 * Tests the board's placement check alone: each piece is put exactly on its target at a chosen
 * angle, the scene's private checkallpositions runs by reflection, and a piece counts as placed
 * when its green channel is 0.
 */
package com.example.tanzen;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Method;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The placement rules, on level 2 (shape3, shape4, shape5) and level 17 (its shape5 flipped). */
public class SolvingRulesTest extends GameTest {

	/** Puts every piece on its target at the given angle and tells which pieces count as placed. */
	private boolean[] placedAt(float... rotations) throws Exception {
		List<? extends Sprite> pieces = pieces();
		boolean[] placed = new boolean[pieces.size()];
		for (int i = 0; i < pieces.size(); i++) {
			pieces.get(i).setPosition(targets().get(i).getX(), targets().get(i).getY());
			pieces.get(i).setRotation(rotations[i]);
			// Resetting to white first keeps a green 0 from an earlier pass out of the result.
			pieces.get(i).setColor(1, 1, 1);
		}
		// getDeclaredMethod looks only at the scene's own class, not its superclasses.
		Method check = scene().getClass().getDeclaredMethod("checkallpositions");
		check.setAccessible(true);
		check.invoke(scene());
		for (int i = 0; i < pieces.size(); i++) {
			placed[i] = pieces.get(i).getGreen() == 0;
		}
		return placed;
	}

	private void flip(Sprite piece) {
		float x = piece.getX() + piece.getWidth() / 2, y = piece.getY() + piece.getHeight() / 2;
		idle(600);
		tap(x, y);
		tap(x, y);
	}

	@Test
	public void anglesFoldByEachShapesSymmetry() throws Exception {
		openLevel(2);
		assertArrayEquals(new boolean[] { false, false, false }, placedAt(180, 45, 90));
		// Angles fold by each shape's symmetry with at least 2 degrees of slack: shape3 holds only
		// near 0 or 360, shape4 every 90 (88 and 270 pass, 45 fails), shape5 every 180 (180 and
		// 358 pass, 90 fails).
		assertArrayEquals(new boolean[] { true, true, true }, placedAt(359, 88, 358));
		assertArrayEquals(new boolean[] { true, true, true }, placedAt(1, 270, 180));
	}

	@Test
	public void shape5MustBeFlippedAsItsTargetIs() throws Exception {
		openLevel(17);
		assertArrayEquals(new boolean[] { true, true, false }, placedAt(0, 0, 0));
		flip(pieces().get(2));
		assertArrayEquals(new boolean[] { true, true, true }, placedAt(0, 0, 0));

		openLevel(2);
		flip(pieces().get(2));
		assertArrayEquals(new boolean[] { true, true, false }, placedAt(0, 0, 0));
	}
}
