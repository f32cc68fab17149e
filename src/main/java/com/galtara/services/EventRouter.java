/*
 * Holds the handler that Events.logEvent forwards to; while it is null, events are dropped.
 */
package com.galtara.services;

public final class EventRouter {
    public static AnalyticsProvider handler;
}
