package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest, which is not served here: an empty request made by its
 * Builder. It fetches no ad.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
