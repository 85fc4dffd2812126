/*
 * Stand-in for Google's ads library, which our registries do not serve: the callback an
 * interstitial calls once an ad has loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
