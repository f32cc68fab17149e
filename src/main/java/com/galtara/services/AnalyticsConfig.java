/*
 * The Builder collects a tracker and an optional Firebase instance in public fields, and build()
 * passes both to Analytics' package-private constructor.
 */
package com.galtara.services;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsConfig {
    public static class Builder {
        public Tracker tracker;
        public FirebaseAnalytics firebaseAnalytics;

        public Analytics build() {
            return new Analytics(tracker, firebaseAnalytics);
        }
    }
}
