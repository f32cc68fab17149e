/*
 * Passes a named event with its title and body to EventRouter's handler, which turns them into the
 * analytics action and label, and drops the event silently while no handler is registered.
 */
package com.galtara.bubbles;

import com.galtara.services.EventRouter;

/**
 * Named game events, handed through EventRouter to analytics.
 */
public final class Events {
    public static void logEvent(String name, EventParams params) {
        if (EventRouter.handler != null) {
            EventRouter.handler.logEvent(name, params);
        }
    }

    public static class EventParams {
        public final String title;
        public final String body;

        public EventParams(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
