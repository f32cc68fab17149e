/*
 * A libGDX lifecycle listener whose pause, resume and dispose do nothing.
 */
package com.galtara.services;

import com.badlogic.gdx.LifecycleListener;

public class ActivityLifecycle implements LifecycleListener {
    @Override public void pause() {
    }

    @Override public void resume() {
    }

    @Override public void dispose() {
    }
}
