// Stand-in for AdMob's SDK entry point (no ad service here): it keeps the application id it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
