/* Stand-in for the StartApp ad (ad services are not rebuilt here): it shows no ad and reaches no network. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(final Context context) {
	}

	/** Returns whether an ad was shown: never, here. */
	public boolean showAd() {
		return false;
	}
}
