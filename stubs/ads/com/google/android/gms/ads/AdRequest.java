// Stand-in for Google Mobile Ads' AdRequest, which no package registry here serves: a request with
// nothing in it, since no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
