// Stand-in for Google Mobile Ads' MobileAds, which no package registry here serves: there is no ad
// SDK to start, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
