/*
 * Checks the toaster button. One tap starts a run that hides the toast until about five seconds
 * later, and the button's pulse stops at scale 1. A second tap one second in does not restart the
 * run, and the right arrow then leads on while the left arrow goes to the rolling scene.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeToastTest {

	@Test
	public void toasterRunsOnceAndBringsTheToastsBackThenLeftArrowToRolling() {
		Play play = new Play();
		Scene makeToast = play.toMakeToast();
		assertSame(play.game.getMakeToastScene(), makeToast);
		GameAnimatedSprite button = play.sprite(makeToast, 2), toast = play.sprite(makeToast, 3);
		GameAnimatedSprite rightArrow = play.sprite(makeToast, 7);

		play.tap(button, 1000);
		assertFalse(toast.isVisible());
		assertEquals("the pulse stopped", 1, button.getScaleX(), 0);
		// The second tap comes 1000 ms after the first; the toast is still hidden at 4900 ms and
		// shows by 5200 ms, so timing still counts from the first tap.
		play.tap(button, 3900);
		assertFalse(toast.isVisible());
		play.advance(300);
		assertTrue("a second tap did not start it again", toast.isVisible());
		assertTrue(rightArrow.isVisible());

		play.tap(play.sprite(makeToast, 6), 100);
		assertSame(play.game.getRollingScene(), play.scene());
	}
}
