/* Stand-in for the AdMob banner (ad services are not rebuilt here): an empty view that loads and shows no ad and reaches no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context) {
		super(context);
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
