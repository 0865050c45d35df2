// Stand-in for com.google.android.gms.ads.InterstitialAd from Google Play Services Ads, which is
// not served here and whose ad servers can't be reached. It never gets an ad: loadAd loads
// nothing, isLoaded is always false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial ad that never has an ad to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit id is ignored; the real class keeps it for loading ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Loads nothing, so isLoaded stays false.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
