// Stand-in for com.google.android.gms.ads.AdListener from Google Play Services Ads, which is not
// served here. Only the callback Result_ overrides; the stand-in InterstitialAd never calls it.
package com.google.android.gms.ads;

/**
 * Receives ad events; every callback does nothing unless overridden.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
