// Stand-in for Google Mobile Ads' AdSize, which no package registry here serves: only the smart
// banner, as high as a smart banner is on the device's screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    /** 32dp on screens up to 400dp high, 50dp up to 720dp, 90dp above. */
    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        int heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }
}
