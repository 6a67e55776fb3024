/*
 * Checks the eat button on the finish screen. It hides the banner, the four finish buttons and the
 * eight sandwich layers, and shows a "Now Start Eat" toast. The scene is captured into the eat
 * view at full camera width and 78 percent of its height, and each touch on that view replaces its
 * bitmap with a new one of the same width.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinishEatTest {

	@Test
	public void eatCapturesShowsThePictureAndEachTouchBites() {
		Play play = new Play();
		Scene decoration = play.toFinish();
		// Child 7 is the eat button among the four finish buttons, children 7 to 10.
		play.tap(play.sprite(decoration, 7), 100);

		// Content child 0 is the FrameLayout from onSetContentView: surface, eat view, then
		// banner.
		ViewGroup layout = (ViewGroup) ((ViewGroup) play.game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("banner hidden", View.GONE, layout.getChildAt(2).getVisibility());
		for (int i = 7; i <= 10; i++) {
			assertFalse(play.sprite(decoration, i).isVisible());
		}
		assertEquals("Now Start Eat", ShadowToast.getTextOfLatestToast());
		for (int i = 13; i <= 20; i++) {
			assertFalse("layers hidden", play.sprite(decoration, i).isVisible());
		}
		ImageView eatView = play.game.getViewForEat();
		assertEquals(View.VISIBLE, eatView.getVisibility());
		Bitmap picture = ((BitmapDrawable) eatView.getDrawable()).getBitmap();
		assertEquals((int) play.game.getSize("w", 100), picture.getWidth());
		// On a 480 by 800 camera the capture is 480 by 624: the upper 78 percent of the scene.
		assertEquals((int) play.game.getSize("h", 78), picture.getHeight());

		// The touch goes straight to the eat view rather than the surface, as a finger would once
		// the picture covers the scene.
		eatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		Bitmap bitten = ((BitmapDrawable) eatView.getDrawable()).getBitmap();
		assertNotSame(picture, bitten);
		assertEquals(picture.getWidth(), bitten.getWidth());
	}
}
