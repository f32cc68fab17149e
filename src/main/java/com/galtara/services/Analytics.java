/*
 * Sends each event as a hit to the tracker and, when a Firebase instance was given, also as a
 * Firebase event named by the category. Does nothing while instance is null.
 */
package com.galtara.services;

import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Set only when this install is inside the analytics sample; events are dropped otherwise.
 */
public class Analytics {
    public static Analytics instance;
    public final Tracker tracker;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Package-private; only AnalyticsConfig.Builder.build() creates instances.
     */
    Analytics(Tracker tracker, FirebaseAnalytics firebaseAnalytics) {
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public static void logEvent(String category, String action) {
        // Without a label, the hit carries no label field.
        logEvent(category, action, null);
    }

    static void logEvent(String category, String action, String label) {
        if (instance == null) {
            return;
        }
        Map<String, String> hit = new HashMap<>();
        // These are the hit parameters for hit type, event category, event action and event label.
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        if (label != null) {
            hit.put("&el", label);
        }
        instance.tracker.send(hit);
        // Firebase is optional, but the tracker is used unconditionally, so an instance needs a
        // non-null tracker.
        if (instance.firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("action", action);
            // The label is put into the bundle even when it is null.
            params.putString("label", label);
            instance.firebaseAnalytics.logEvent(category, params);
        }
    }
}
