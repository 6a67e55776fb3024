/*
 * Checks the menu's start button. It shows the pressed tile 1 and stays on the menu for 150 ms,
 * then by 250 ms the mixture scene is current in both SceneManager and the engine, with its 17
 * children built.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {

	@Test
	public void startButtonShowsPressedThenMixture() {
		Play play = new Play();
		play.advance(3000);
		Scene menu = play.scene();
		GameAnimatedSprite startButton = play.sprite(menu, 2);

		// At 150 ms after the tap the menu is still current, which leaves time for the pressed
		// frame to show.
		play.tap(startButton, 150);
		assertEquals(1, startButton.getCurrentTileIndex());
		assertSame(menu, play.scene());

		play.advance(100);
		Scene mixture = play.game.getMixtureScene();
		assertSame(mixture, play.scene());
		assertSame(mixture, play.game.getEngine().getScene());
		// background, bowl, three layers, three pours, six ingredients, spoon, two arrows
		assertEquals(17, mixture.getChildCount());
	}
}
