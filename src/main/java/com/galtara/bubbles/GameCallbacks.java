/*
 * A static slot the host fills with the action that GameView's share button runs.
 */
package com.galtara.bubbles;

/**
 * What the game asks of its host.
 */
public final class GameCallbacks {
    public static ShareCallback shareCallback;

    public interface ShareCallback {
        void share();
    }
}
