// Stand-in for Google Analytics: keeps its settings and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private int mLocalDispatchPeriod;

	public static synchronized GoogleAnalytics getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	/**
	 * This stub only stores the period. The Google Analytics library sends queued hits at this
	 * interval.
	 */
	public void setLocalDispatchPeriod(final int pSeconds) { mLocalDispatchPeriod = pSeconds; }

	public Tracker newTracker(final String pTrackingId) {
		return new Tracker(pTrackingId);
	}
}
