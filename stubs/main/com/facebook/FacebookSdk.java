// Stand-in for Facebook's SDK (no Facebook service here): it keeps the application id and context.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static String applicationId;
    private static Context applicationContext;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void sdkInitialize(Context applicationContext) {
        FacebookSdk.applicationContext = applicationContext;
    }
}
