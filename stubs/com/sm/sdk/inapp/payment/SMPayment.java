// Stand-in for the SM in-app SDK's payment: no payment is ever reported, so the app stays unpaid.
package com.sm.sdk.inapp.payment;

import android.app.Activity;

public abstract class SMPayment {
	public SMPayment(final Activity pActivity) {
	}

	public abstract void onPaymentComplete(String idaction);

	public void onDestroy() {
	}
}
