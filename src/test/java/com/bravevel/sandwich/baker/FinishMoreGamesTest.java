/*
 * Checks the "more games" button. Tapping it shows tile 5 and first starts an intent with the
 * "market" scheme. When Robolectric refuses intents that no activity resolves and only a browser
 * answers the web search page, the same tap opens that page instead.
 */
package com.bravevel.sandwich.baker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bravevel.sandwich.baker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishMoreGamesTest {

	@Test
	public void moreGamesOpensTheMarketOrElseTheWebPage() {
		Play play = new Play();
		Scene decoration = play.toFinish();
		GameAnimatedSprite more = play.sprite(decoration, 9);

		play.tap(more, 100);
		// Tile 5 is what the button shows after a tap.
		assertEquals(5, more.getCurrentTileIndex());
		assertEquals("market", shadowOf(play.game).getNextStartedActivity().getData().getScheme());

		Uri web = Uri.parse("http://play.google.com/store/search?q=samplestudio&hl=en");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(play.game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With activity checks on, starting an intent nothing resolves throws
		// ActivityNotFoundException, so the market intent fails and the web page is used.
		shadowOf(play.game.getApplication()).checkActivities(true);
		play.tap(more, 100);
		assertEquals(web, shadowOf(play.game).getNextStartedActivity().getData());
	}
}
