/*
 * Adapts Events.EventParams to Analytics.logEvent, so events go nowhere until Analytics.instance
 * is set.
 */
package com.galtara.services;

import android.content.Context;

import com.galtara.bubbles.Events;

/**
 * Logs game events to analytics: the event's name, its title as the action, its body as the label.
 */
public class AnalyticsProvider {
    public AnalyticsProvider(Context context) {
    }

    public void logEvent(String name, Events.EventParams params) {
        Analytics.logEvent(name, params.title, params.body);
    }
}
