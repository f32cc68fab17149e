/*
 * Keeps one Preferences object per Gdx.app, so every get() shares pending puts and save() flushes
 * that same object.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game store. libGDX hands out a new Preferences object on each call and an object's puts
 * reach the store only through its own flush, so one object is kept for the running game.
 */
public final class Prefs {
    private static Application app;
    private static Preferences preferences;

    public static Preferences get() {
        // When Gdx.app changes, for example when a new application starts in the same process, the
        // store is fetched again rather than reusing the old app's object.
        if (app != Gdx.app) {
            app = Gdx.app;
            preferences = app.getPreferences("buddha.bubble.adventure");
        }
        return preferences;
    }

    public static int getSessionCount() {
        // Returns 0 when the key was never written.
        return get().getInteger("SESSION_COUNT", 0);
    }

    public static void save() {
        get().flush();
    }
}
