// Stand-in for the Chartboost SDK: no network, so every interstitial asked for fails to load. The
// failure reaches the delegate later on the main looper, never from inside the call.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static ChartboostDelegate sDelegate;

	public static void startWithAppId(final Activity pActivity, final String pAppId, final String pAppSignature) {
	}

	public static void setDelegate(final ChartboostDelegate pDelegate) {
		sDelegate = pDelegate;
	}

	public static void showInterstitial(final String pLocation) {
		final ChartboostDelegate delegate = sDelegate;
		if (delegate != null) {
			new Handler(Looper.getMainLooper()).post(
					() -> delegate.didFailToLoadInterstitial(pLocation, CBError.CBImpressionError.NO_AD_FOUND));
		}
	}

	public static void onCreate(final Activity pActivity) {
	}

	public static void onStart(final Activity pActivity) {
	}

	public static void onResume(final Activity pActivity) {
	}

	public static void onPause(final Activity pActivity) {
	}

	public static void onStop(final Activity pActivity) {
	}

	public static void onDestroy(final Activity pActivity) {
	}
}
