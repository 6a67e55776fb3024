/*
 * Checks under Robolectric how fillings stack in the decoration scene. After frying patty 1, seven
 * rounds of opening the fillings tray and picking a filling each add a layer one percent of screen
 * height above the one before, starting from the lower toast. The top toast then lands one step
 * above the seventh filling, the right arrow shows, and the fillings icon no longer opens its
 * tray.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecorationStackTest {

	@Test
	public void sevenFillingsStackThenTheTopToastAndTheRightArrow() {
		Play play = new Play();
		Scene decoration = play.toDecoration(1);
		assertSame(play.game.getDecorationScene(), decoration);
		HUD hud = play.game.getHud();
		GameAnimatedSprite fillingsIcon = play.sprite(decoration, 3), fillings = play.sprite(hud, 0);
		GameAnimatedSprite rightArrow = play.sprite(decoration, 12);
		// One percent of the camera height is the stacking step between layers.
		float unit = play.game.getSize("h", 1), lowerToastY = play.sprite(decoration, 2).getY();
		for (int i = 0; i < 7; i++) {
			assertFalse(rightArrow.isVisible());
			play.tap(fillingsIcon, 500);
			// Tray child 0 closes the tray, so child 1 + i is the i-th filling.
			play.tap(play.sprite(fillings, 1 + i), 100);
			assertEquals(0, fillings.getScaleX(), 0);
			// For i = 0 the first layer sits one unit above the lower toast; for i = 6 the seventh
			// sits seven units above it.
			assertEquals(lowerToastY - (i + 1) * unit, play.sprite(decoration, 13 + i).getY(), 0.01f);
		}
		// Patty 1 was fried in toDecoration, and 13 is the tile FryingTest shows for that patty
		// once fried.
		assertEquals("the fried patty", 13, play.sprite(decoration, 13).getCurrentTileIndex());
		assertEquals(5, play.sprite(decoration, 19).getCurrentTileIndex());
		play.advance(1000);
		GameAnimatedSprite upperToast = play.sprite(decoration, 20);
		assertEquals(18, upperToast.getCurrentTileIndex());
		// Eight units above the lower toast, one step above the seventh filling.
		assertEquals(lowerToastY - 8 * unit, upperToast.getY(), 0.01f);
		assertTrue(rightArrow.isVisible());

		// Opening the sides tray and picking side 1 still works after the stack is full.
		play.tap(play.sprite(decoration, 4), 500);
		play.tap(play.sprite(play.sprite(hud, 1), 1), 100);
		play.tap(fillingsIcon, 500);
		assertEquals("the fillings icon stays off", 0, fillings.getScaleX(), 0);
	}
}
