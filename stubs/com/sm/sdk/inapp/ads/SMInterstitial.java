// Stand-in for the SM in-app SDK's interstitial: no push has arrived and no ad can be had here, so
// asking for one only logs.
package com.sm.sdk.inapp.ads;

import android.app.Activity;
import android.util.Log;

public class SMInterstitial {
	public SMInterstitial(final Activity pActivity) {
	}

	public static String getAdsIdFromPush(final Activity pActivity) {
		return null;
	}

	public void showAdsPush() {
	}

	public void showAds() {
		Log.i("SMInterstitial", "showAds: no ad without network");
	}
}
