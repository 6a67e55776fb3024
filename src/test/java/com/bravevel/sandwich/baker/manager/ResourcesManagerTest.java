/*
 * Checks ResourcesManager's loaders against the menu sheet and one animation sheet. It tests that
 * regions are cut at the right atlas offsets and that an atlas smaller than the image is refused.
 * It also tests that sound and music loading gives null from the first file that fails to open
 * onward.
 */
package com.bravevel.sandwich.baker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bravevel.sandwich.baker.Play;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipped sheets are 64 px cells, six to a row. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesManagerTest {

	private static final String MENU = "gfx/menu_screen/";

	@Test
	public void regionLoadersPickCutAndCheckTheAtlas() {
		new Play();
		ResourcesManager resources = ResourcesManager.getInstance();
		// Each listed index maps to x = index × 64 on the first row, so index 5 gives 320 and
		// index 2 gives 128.
		TiledTextureRegion listed = resources.getAnimatedRegion(MENU, "menu_screen.xml", new int[] { 5, 2 }, 0);
		assertEquals(2, listed.getTileCount());
		assertEquals(320, listed.getTextureRegion(0).getTextureX(), 0);
		assertEquals(128, listed.getTextureRegion(1).getTextureX(), 0);
		TiledTextureRegion leading = resources.getAnimatedRegion(MENU, "menu_screen.xml", new int[] { 5 }, 3);
		assertEquals(3, leading.getTileCount());
		assertEquals(128, leading.getTextureRegion(2).getTextureX(), 0);

		TextureRegion[] picked = resources.loadResource(MENU, "menu_screen.xml", new int[] { 4, 1 });
		assertEquals(256, picked[0].getTextureX(), 0);
		assertEquals(64, picked[1].getTextureX(), 0);
		// With a count of 2, the regions are the first two cells, so the second one starts at x
		// 64.
		TextureRegion[] entire = resources.loadEntireResource(MENU, "menu_screen.xml", 2);
		assertEquals(2, entire.length);
		assertEquals(64, entire[1].getTextureX(), 0);

		TextureRegion simple = resources.getSimpleRegion(512, 512, MENU + "menu_screen.png");
		// The whole image is 384 by 64, which is six 64 px cells in one row. A 128 by 128 atlas is
		// narrower than that, and the call after this one expects an IllegalArgumentException.
		assertEquals(384, simple.getWidth(), 0);
		assertEquals(64, simple.getHeight(), 0);
		assertThrows(IllegalArgumentException.class, () -> resources.getSimpleRegion(128, 128, MENU + "menu_screen.png"));
		TiledTextureRegion tiled = resources.getTiledRegion(1275, 1106, "gfx/make_mixture_screen/egg_anim.png", 3, 2);
		assertEquals(6, tiled.getTileCount());
		assertEquals(64, tiled.getTextureRegion(4).getTextureX(), 0);
		// With three columns, tile 4 is in column 4 % 3 = 1 and row 4 / 3 = 1, so its top-left
		// corner is at (64, 64).
		assertEquals(64, tiled.getTextureRegion(4).getTextureY(), 0);
	}

	@Test
	public void aMissingSoundOrMusicLeavesItsSlotAndTheLaterOnesNull() {
		new Play();
		ResourcesManager resources = ResourcesManager.getInstance();
		Sound[] sounds = resources.loadSoundResource(new String[] { "click.ogg", "missing.ogg", "egg_crack.ogg" });
		assertNotNull(sounds[0]);
		assertNull(sounds[1]);
		// Slot 2 stays null even though its name comes after the missing one, so a failure stops
		// the filling rather than skipping just that slot.
		assertNull(sounds[2]);
		Music[] music = resources.loadMusicResource(new String[] { "missing.ogg", "background.ogg" });
		assertNull(music[0]);
		assertNull(music[1]);
	}
}
