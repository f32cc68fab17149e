// Stand-in for Facebook's app-events logger (no Facebook service here): it logs each activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activated " + context);
    }
}
