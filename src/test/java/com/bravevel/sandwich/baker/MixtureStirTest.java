/*
 * Checks the mixture steps in order. Flour tapped before the milk does not move. The six
 * ingredients in turn drop the spoon to 60 percent of the screen height. The spoon's button then
 * stirs for about 7.5 seconds, fading the milk layer and showing the final mixture as tile 18 and
 * the right arrow. The arrow leads to the rolling scene.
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
public class MixtureStirTest {

	@Test
	public void ingredientsInOrderThenSpoonButtonStirsToRolling() {
		Play play = new Play();
		Scene mixture = play.toMixture();
		GameAnimatedSprite flour = play.sprite(mixture, 12);
		float flourX = flour.getX();
		// After 1500 ms the flour is still where it started, because the milk has not been added.
		play.tap(flour, 1500);
		assertEquals("flour waits for the milk", flourX, flour.getX(), 0);

		play.addIngredients(mixture);
		GameAnimatedSprite spoon = play.sprite(mixture, 14);
		assertEquals("the egg drops the spoon", play.game.getSize("h", 60), spoon.getY(), 0.5f);
		GameAnimatedSprite milkLayer = play.sprite(mixture, 3), finalMixture = play.sprite(mixture, 2);
		GameAnimatedSprite rightArrow = play.sprite(mixture, 16);
		assertEquals(1, milkLayer.getAlpha(), 0.001f);
		assertFalse(finalMixture.isVisible());

		play.tap(play.sprite(spoon, 0), 1000);
		// The second tap comes 1000 ms after the first. At 5900 ms there is no arrow, and by 7500
		// ms there is, so the second tap added no strokes.
		play.tap(play.sprite(spoon, 0), 4900);
		assertFalse("five strokes, a second tap adds none", rightArrow.isVisible());
		play.advance(1600);
		assertTrue(rightArrow.isVisible());
		assertTrue(milkLayer.getAlpha() < 0.01f);
		assertEquals(18, finalMixture.getCurrentTileIndex());

		play.tap(rightArrow, 100);
		assertSame(play.game.getRollingScene(), play.scene());
	}
}
