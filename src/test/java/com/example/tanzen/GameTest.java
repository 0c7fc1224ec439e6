/*
 * Base for the game's Robolectric tests: launchHome builds MainActivity from the launcher intent
 * and idles past the loading scene, then openLevel taps through home and level select. touch maps
 * camera coordinates onto the engine's surface view and dispatches through the decor view, and the
 * engine scales them back. field reads private state by reflection; idle advances the main Looper,
 * which runs the engine's frames and timers.
 */
package com.example.tanzen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.tanzen.common.Constants;
import com.example.tanzen.scene.BaseScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

import org.andengine.entity.sprite.Sprite;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the launcher does and plays it as a person would: touches on the activity's
 * surface given in camera coordinates, and time passed on the main Looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	protected static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.tanzen");
	}

	/** Launches MainActivity and waits until the loading scene has given way to home. */
	protected void launchHome() {
		controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
		activity = controller.get();
		idle(2100);
	}

	/** From home: play, then the level's box in the 6-wide grid of level select. */
	protected void openLevel(int level) {
		launchHome();
		tap(512, 450);
		// Boxes sit 110 apart across and 100 down, six to a row: level 8 is column 1, row 1, at
		// (270, 305).
		tap(160 + (level - 1) % 6 * 110, 205 + (level - 1) / 6 * 100);
		// Lets about six 16 ms engine frames run, which also runs anything queued with
		// runOnUpdateThread.
		idle(100);
	}

	protected List<PixelPerfectSprite> pieces() {
		return field(scene(), "allSprites");
	}

	protected List<Sprite> targets() {
		return field(scene(), "alltransperentSprites");
	}

	/** Holds the piece at its centre and drags it by small steps, so the finger stays on it. */
	protected void drag(Sprite piece, float dx, float dy) {
		float x = piece.getX() + piece.getWidth() / 2, y = piece.getY() + piece.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Steps are at most 20 units on the longer axis: (40, 20) takes 2; a zero drag takes none,
		// so only down and up are sent.
		int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 20);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		idle(50);
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected BaseScene scene() {
		return field(activity, "mScene");
	}

	protected int sceneId() {
		return (Integer) scene().getUserData();
	}

	protected void touch(int action, float x, float y) {
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		surface.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Camera units are scaled to surface pixels and offset by the surface's place in the
		// window: on a surface twice the camera's width, x 100 lands 200 pixels in.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x * surface.getWidth() / Constants.CAMERA_WIDTH,
				at[1] + y * surface.getHeight() / Constants.CAMERA_HEIGHT, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// Walks up the class chain, so a field declared in any superclass of the owner is found
		// too.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
