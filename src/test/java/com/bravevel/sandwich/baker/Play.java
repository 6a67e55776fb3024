package com.bravevel.sandwich.baker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.sandwich.baker.manager.SceneManager;
import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/**
 * Starts Game under Robolectric and plays it as a finger would: touches go to the surface view at
 * a sprite's scene centre, and time passes on the main looper, where the engine ticks.
 */
public class Play {

	public final Game game = Robolectric.buildActivity(Game.class).setup().get();

	public void advance(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	public Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public GameAnimatedSprite sprite(Entity parent, int index) {
		return (GameAnimatedSprite) parent.getChildByIndex(index);
	}

	public float[] centre(Entity entity) {
		return entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
	}

	public void tap(Entity entity) {
		tapAt(centre(entity));
	}

	public void tapAt(float[] point) {
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
	}

	/** Taps, then lets the engine run for the given time. */
	public void tap(Entity entity, long thenMilliseconds) {
		tap(entity);
		advance(thenMilliseconds);
	}

	/** Down on the entity, a move by dy, and up there. */
	public void drag(Entity entity, float dy) {
		float[] centre = centre(entity);
		touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		touch(MotionEvent.ACTION_MOVE, centre[0], centre[1] + dy);
		touch(MotionEvent.ACTION_UP, centre[0], centre[1] + dy);
	}

	/** Lets the menu grow in, then its start button. */
	public Scene toMixture() {
		advance(3000);
		tap(sprite(scene(), 2), 300);
		return scene();
	}

	/** Ingredients 0 to 5 (children 13 down to 8), each once the step before it has ended. */
	public void addIngredients(Scene mixture) {
		long[] waits = { 4500, 4500, 1500, 4500, 4500, 3500 };
		for (int i = 0; i < waits.length; i++) {
			tap(sprite(mixture, 13 - i), waits[i]);
		}
	}

	/** The mixture made and stirred with the spoon button, then the right arrow. */
	public Scene toRolling() {
		Scene mixture = toMixture();
		addIngredients(mixture);
		tap(sprite(sprite(mixture, 14), 0), 7500);
		tap(sprite(mixture, 16), 100);
		return scene();
	}

	/** The roller dragged over the dough, then the right arrow. */
	public Scene toMakeToast() {
		Scene rolling = toRolling();
		drag(sprite(rolling, 3), -50);
		advance(4500);
		tap(sprite(rolling, 5), 100);
		return scene();
	}

	/** The toaster button, then the right arrow. */
	public Scene toFrying() {
		Scene makeToast = toMakeToast();
		tap(sprite(makeToast, 2), 5500);
		tap(sprite(makeToast, 7), 100);
		return scene();
	}

	/** The given patty fried, then the right arrow. */
	public Scene toDecoration(int patty) {
		Scene frying = toFrying();
		tap(sprite(sprite(frying, 4), patty), 5500);
		tap(sprite(frying, 6), 100);
		return scene();
	}

	/** Seven fillings, then the right arrow: the four finish buttons (children 7 to 10) grow in. */
	public Scene toFinish() {
		Scene decoration = toDecoration(0);
		for (int i = 0; i < 7; i++) {
			tap(sprite(decoration, 3), 500);
			tap(sprite(sprite(game.getHud(), 0), 1), 100);
		}
		advance(1000);
		tap(sprite(decoration, 12), 600);
		return decoration;
	}

	public void touch(int action, float x, float y) {
		View surface = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
