/*
 * Checks saving and sharing on the finish screen. Saving writes a PNG named SandwichGame.png under
 * "Sample Studio" on external storage, sized like the eat capture. The save button is hidden while
 * the picture is taken and is back 100 ms later. A later save only shows a different toast. Share
 * starts a chooser around an ACTION_SEND of that PNG, and does so again without capturing once the
 * file is gone. Eating after a save adds no children to the scene and still shows the eat view.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import java.io.File;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinishSaveShareTest {

	@Test
	public void saveWritesThePictureOnceAndShareSendsIt() {
		Play play = new Play();
		Scene decoration = play.toFinish();
		GameAnimatedSprite save = play.sprite(decoration, 10), share = play.sprite(decoration, 8);
		File picture = new File(Environment.getExternalStorageDirectory(), "Sample Studio/SandwichGame.png");

		// A directory fills the picture's path for the first tap, after which the button is still
		// visible. The directory is then removed so the next tap can write the file.
		picture.mkdir();
		play.tap(save, 100);
		assertTrue(save.isVisible());
		picture.delete();
		// No time passes after this tap, so the hidden, pressed state during the capture can be
		// seen.
		play.tap(save);
		assertEquals(7, save.getCurrentTileIndex());
		assertFalse("hidden from the picture", save.isVisible());
		play.advance(100);
		assertTrue(save.isVisible());
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picture.getPath(), size);
		// The saved file matches the eat capture: full camera width, 78 percent of its height.
		assertEquals((int) play.game.getSize("w", 100), size.outWidth);
		assertEquals((int) play.game.getSize("h", 78), size.outHeight);
		assertEquals("Picture is saved in directry Sample Studio", ShadowToast.getTextOfLatestToast());
		// Saving again only reports that the picture already exists.
		play.tap(save, 100);
		assertEquals("Pic has been saved in directory Sample Studio", ShadowToast.getTextOfLatestToast());

		play.tap(share, 100);
		assertEquals(3, share.getCurrentTileIndex());
		// The chooser carries the send intent as its EXTRA_INTENT.
		Intent send = shadowOf(play.game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
		picture.delete();
		play.tap(share, 100);
		// The file deleted just before is not recreated, so this share reused the earlier picture.
		assertFalse("shared at once, without a capture", picture.exists());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(play.game).getNextStartedActivity().getAction());

		int children = decoration.getChildCount();
		play.tap(play.sprite(decoration, 7), 100);
		// The child count is unchanged, so the eat view shows the existing capture.
		assertEquals("eat after save captures no more", children, decoration.getChildCount());
		assertEquals(View.VISIBLE, play.game.getViewForEat().getVisibility());
	}
}
