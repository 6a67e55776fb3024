/*
 * Checks that dragging the spoon stirs the mixture. After the six ingredients, a long drag keeps
 * the spoon centred under the finger and the milk layer fades. The right arrow appears only once
 * the finger lifts, and the left arrow then returns to the menu.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixtureDragTest {

	@Test
	public void draggingTheSpoonFadesTheLayersThenLeftArrowToMenu() {
		Play play = new Play();
		Scene mixture = play.toMixture();
		play.addIngredients(mixture);
		GameAnimatedSprite spoon = play.sprite(mixture, 14), rightArrow = play.sprite(mixture, 16);
		// the spoon's lower right, away from its button
		float[] grip = spoon.convertLocalCoordinatesToSceneCoordinates(spoon.getWidth() * 0.8f, spoon.getHeight() * 0.8f);
		play.touch(MotionEvent.ACTION_DOWN, grip[0], grip[1]);
		// Five hundred moves sway the finger 0 to 39 pixels to the right of the grip, so the spoon
		// keeps moving without leaving the bowl.
		for (int i = 0; i < 500; i++) {
			play.touch(MotionEvent.ACTION_MOVE, grip[0] + i % 40, grip[1]);
		}
		// The last move is at grip + 499 % 40 = grip + 19, and the spoon's x is that point less
		// half its width, so it stays centred on the finger.
		assertEquals(grip[0] + 499 % 40 - spoon.getWidth() / 2, spoon.getX(), 0.01f);
		assertFalse(rightArrow.isVisible());
		play.touch(MotionEvent.ACTION_MOVE, grip[0], grip[1]);
		// Only the up action shows the arrow; the moves alone leave it hidden.
		play.touch(MotionEvent.ACTION_UP, grip[0], grip[1]);
		assertTrue(rightArrow.isVisible());
		assertTrue(play.sprite(mixture, 3).getAlpha() < 0.01f);

		play.tap(play.sprite(mixture, 15), 100);
		assertSame(play.game.getMenuScene(), play.scene());
	}
}
