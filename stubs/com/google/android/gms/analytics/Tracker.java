// Stand-in for the Google Analytics Tracker: keeps its settings and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
	private final String mTrackingId;
	private boolean mExceptionReporting, mAdvertisingIdCollection, mAutoActivityTracking;

	Tracker(final String pTrackingId) {
		mTrackingId = pTrackingId;
	}

	public void enableExceptionReporting(final boolean pEnabled) { mExceptionReporting = pEnabled; }
	public void enableAdvertisingIdCollection(final boolean pEnabled) { mAdvertisingIdCollection = pEnabled; }
	public void enableAutoActivityTracking(final boolean pEnabled) { mAutoActivityTracking = pEnabled; }
}
