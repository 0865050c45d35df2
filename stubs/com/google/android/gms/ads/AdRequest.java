// Stand-in for com.google.android.gms.ads.AdRequest from Google Play Services Ads, which is not
// served here. It carries no targeting data; Builder just makes an empty request.
package com.google.android.gms.ads;

/**
 * An empty ad request.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an empty AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
