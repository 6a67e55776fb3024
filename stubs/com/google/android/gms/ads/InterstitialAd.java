/* Stand-in for the AdMob interstitial (ad services are not rebuilt here): it never loads, so it never shows, and reaches no network. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(final Context context) {
	}

	public void loadAd(final AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
