// Stand-in for Firebase Crash Reporting (no crash service here): it logs what it is given.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    public static void log(String message) {
        Log.e("FirebaseCrash", message);
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
