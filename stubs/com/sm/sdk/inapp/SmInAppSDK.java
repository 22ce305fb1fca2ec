// Stand-in for the SM in-app SDK: nothing to start or release without its service.
package com.sm.sdk.inapp;

import android.app.Activity;

public class SmInAppSDK {
	private static final SmInAppSDK INSTANCE = new SmInAppSDK();

	public static SmInAppSDK getInstance() {
		return INSTANCE;
	}

	public SmInAppSDK init(final Activity pActivity, final String pCode) {
		return this;
	}

	public void onDestroy() {
	}
}
