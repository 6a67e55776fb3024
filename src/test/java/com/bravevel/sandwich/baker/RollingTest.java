/*
 * Drives the rolling step from start to finish. It reaches the rolling scene and drags the roller
 * up by 50, then drags it far down in one move. After two waits it checks the dough's tile index
 * and whether the right arrow is shown, then taps sprite 4 to return to the mixture scene and taps
 * the milk to see it move again. Sprites are picked by child index in their scene.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RollingTest {

	@Test
	public void rollingTheDoughShowsItsFramesThenLeftArrowRebuildsMixture() {
		Play play = new Play();
		Scene rolling = play.toRolling();
		assertSame(play.game.getRollingScene(), rolling);
		GameAnimatedSprite dough = play.sprite(rolling, 2), roller = play.sprite(rolling, 3);
		GameAnimatedSprite rightArrow = play.sprite(rolling, 5);
		float[] centre = play.centre(roller);
		play.touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		play.touch(MotionEvent.ACTION_MOVE, centre[0], centre[1] - 50);
		play.touch(MotionEvent.ACTION_UP, centre[0], centre[1] - 50);
		// The roller ends up centred on the last touch, so its top y is the touch y minus half its
		// height. For a touch at centre[1] - 50, that is 50 above the centre it started from, less
		// half the roller's height.
		assertEquals(centre[1] - 50 - roller.getHeight() / 2, roller.getY(), 0.01f);
		play.touch(MotionEvent.ACTION_DOWN, centre[0], centre[1] - 50);
		play.touch(MotionEvent.ACTION_MOVE, centre[0], play.game.getSize("h", 99));
		assertTrue("a fast drag below keeps the roller on the dough", roller.collidesWith(dough));
		play.touch(MotionEvent.ACTION_UP, centre[0], play.game.getSize("h", 99));

		play.advance(3900);
		// After 3900 the dough shows tile 2 and the arrow is still hidden. After 1200 more (5100
		// in all) it shows tile 5 and the arrow is visible.
		assertEquals(2, dough.getCurrentTileIndex());
		assertFalse(rightArrow.isVisible());
		play.advance(1200);
		assertEquals(5, dough.getCurrentTileIndex());
		assertTrue(rightArrow.isVisible());

		play.tap(play.sprite(rolling, 4), 100);
		Scene mixture = play.scene();
		assertSame(play.game.getMixtureScene(), mixture);
		GameAnimatedSprite milk = play.sprite(mixture, 13);
		float milkX = milk.getX();
		play.tap(milk, 500);
		assertNotEquals("the rebuilt mixture plays again", milkX, milk.getX(), 1);
	}
}
