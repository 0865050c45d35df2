// Stand-in for com.google.android.gms.ads.InterstitialAd from Google Play Services Ads, which is
// not served here and whose ad servers can't be reached. It never gets an ad: loadAd loads
// nothing, isLoaded is always false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Holds the ad unit id and listener it is given; never has an ad to show.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads nothing, so isLoaded stays false.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing: there is never a loaded ad.
     */
    public void show() {
    }
}
