/*
 * Checks the decoration scene's three trays. Only one tray opens at a time: with fillings open,
 * the sides icon does nothing, and tray child 0 closes a tray without adding to the sandwich.
 * Picking wall 3 sets the background tile. Picking side 4 shows the side order with tile 13. The
 * left arrow then returns to the menu and empties the HUD.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecorationTraysTest {

	@Test
	public void traysWallsSideOrdersThenLeftArrowToMenu() {
		Play play = new Play();
		Scene decoration = play.toDecoration(0);
		HUD hud = play.game.getHud();
		GameAnimatedSprite fillings = play.sprite(hud, 0), sides = play.sprite(hud, 1), walls = play.sprite(hud, 2);
		GameAnimatedSprite sidesIcon = play.sprite(decoration, 4), wallsIcon = play.sprite(decoration, 5);

		// The fillings icon grows its HUD tray to full scale within 500 ms.
		play.tap(play.sprite(decoration, 3), 500);
		assertEquals(1, fillings.getScaleX(), 0.001f);
		play.tap(sidesIcon, 500);
		assertEquals("icons are off while a tray is open", 0, sides.getScaleX(), 0);
		play.tap(play.sprite(fillings, 0), 100);
		assertEquals(0, fillings.getScaleX(), 0);

		play.tap(wallsIcon, 500);
		// Child 1 + 3 is wall 3, and the background, child 0 of the scene, takes that same tile
		// index.
		play.tap(play.sprite(walls, 1 + 3), 100);
		assertEquals(3, play.sprite(decoration, 0).getCurrentTileIndex());
		assertEquals(0, walls.getScaleX(), 0);

		play.tap(sidesIcon, 500);
		play.tap(play.sprite(sides, 1 + 4), 100);
		GameAnimatedSprite sideOrder = play.sprite(decoration, 6);
		assertTrue(sideOrder.isVisible());
		assertEquals(13, sideOrder.getCurrentTileIndex());

		// Child 11 is the left arrow; leaving must also remove every tray from the HUD.
		play.tap(play.sprite(decoration, 11), 100);
		assertSame(play.game.getMenuScene(), play.scene());
		assertEquals(0, hud.getChildCount());
	}
}
