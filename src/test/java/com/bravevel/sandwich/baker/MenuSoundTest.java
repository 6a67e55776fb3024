/*
 * Checks the menu's sound button. The first tap plays a click, shows tile 3, stores "soundInfo" 1
 * and stops the music. The next tap plays no click, shows tile 2, stores 2 and restarts the music.
 * A third tap mutes again, and a new Game starting with the stored 1 shows tile 3 and plays no
 * music.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {

	@Test
	public void soundButtonMutesUnmutesAndIsRemembered() {
		Play play = new Play();
		// Three seconds let the menu finish growing in before its buttons are tapped.
		play.advance(3000);
		GameAnimatedSprite soundButton = play.sprite(play.scene(), 1);
		Sound click = play.game.getSound()[0];
		Music music = play.game.getMusic()[0];

		play.tap(soundButton);
		assertEquals(3, soundButton.getCurrentTileIndex());
		assertEquals(1, play.game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(music.isPlaying());
		assertTrue(click.isPlaying());

		// Pausing the click means the next check sees only a click that tap itself started.
		click.pause();
		play.tap(soundButton);
		assertFalse("muted: no click", click.isPlaying());
		assertEquals(2, soundButton.getCurrentTileIndex());
		assertEquals(2, play.game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(music.isPlaying());

		play.tap(soundButton);
		Play again = new Play();
		assertEquals(3, again.sprite(again.scene(), 1).getCurrentTileIndex());
		assertFalse(again.game.getMusic()[0].isPlaying());
	}
}
