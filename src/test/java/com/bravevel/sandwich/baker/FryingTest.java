/*
 * Checks patty frying. Picking patty 1 from the tray shrinks the tray and puts the raw patty, tile
 * 14, in the pan with its fried tile 13. It also records 13 as the fried patty id. A second pick
 * while the tray shrinks, or a tap where a patty used to be, changes nothing. About five seconds
 * after the pick the raw patty has faded out, the fried one shows and the right arrow appears. The
 * left arrow then goes to the toast scene.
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
public class FryingTest {

	@Test
	public void pickedPattyFriesThenLeftArrowToMakeToast() {
		Play play = new Play();
		Scene frying = play.toFrying();
		assertSame(play.game.getFryingPattieScene(), frying);
		GameAnimatedSprite pan = play.sprite(frying, 3), tray = play.sprite(frying, 4);
		GameAnimatedSprite raw = play.sprite(pan, 0), fried = play.sprite(pan, 1), rightArrow = play.sprite(frying, 6);

		// Taken while the tray is still full size, so a later tap can hit the spot where patty 0
		// sat.
		float[] firstPatty = play.centre(play.sprite(tray, 0));
		play.tap(play.sprite(tray, 1), 100);
		// Patty 0 is tapped 100 ms after patty 1, while the tray is still shrinking.
		play.tap(play.sprite(tray, 0), 400);
		assertEquals(0, tray.getScaleX(), 0);
		assertTrue(raw.isVisible());
		assertEquals("a second pick while the tray shrinks is ignored", 14, raw.getCurrentTileIndex());
		assertEquals(13, fried.getCurrentTileIndex());
		assertEquals(13, play.game.getFryingPattieScene().getFryPattieId());
		play.tapAt(firstPatty);
		// From the pick, 100 + 400 + 4400 = 4900 ms have passed and there is no arrow yet; by 5100
		// ms frying has ended.
		play.advance(4400);
		assertEquals("a shrunk tray takes no touch", 14, raw.getCurrentTileIndex());
		assertFalse(rightArrow.isVisible());
		play.advance(200);
		assertEquals(0, raw.getAlpha(), 0);
		assertEquals(1, fried.getAlpha(), 0);
		assertTrue(rightArrow.isVisible());

		play.tap(play.sprite(frying, 5), 100);
		assertSame(play.game.getMakeToastScene(), play.scene());
	}
}
