/*
 * Checks the scene shown at start. The menu is both the game's menu scene and the engine's current
 * scene, and its sprite at index 2 starts at scale 0. After 3000, the sprites at indexes 1 to 3
 * have reached a scale near 1.05, and the first music track is playing.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravevel.sandwich.baker.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void menuGrowsInWithMusicPlaying() {
		Play play = new Play();
		Scene menu = play.scene();
		assertSame(play.game.getMenuScene(), menu);
		assertSame(menu, play.game.getEngine().getScene());
		// background, sound button, start button, title
		assertEquals(0, play.sprite(menu, 2).getScaleX(), 0);
		play.advance(3000);
		for (int i = 1; i <= 3; i++) {
			// A tolerance of 0.06 accepts any scale from 0.99 to 1.11.
			assertEquals(1.05f, play.sprite(menu, i).getScaleX(), 0.06f);
		}
		assertTrue(play.game.getMusic()[0].isPlaying());
	}
}
