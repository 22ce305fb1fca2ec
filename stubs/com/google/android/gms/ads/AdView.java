// Stand-in for the Google Mobile Ads banner: a plain, empty View; no ad ever loads here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) { mAdSize = pAdSize; }
	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }

	/** No network here: the request is dropped. */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
