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
		float[] centre = centre(entity);
		touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		touch(MotionEvent.ACTION_UP, centre[0], centre[1]);
	}

	/** Taps, then lets the engine run for the given time. */
	public void tap(Entity entity, long thenMilliseconds) {
		tap(entity);
		advance(thenMilliseconds);
	}

	public void touch(int action, float x, float y) {
		View surface = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
