/*
 * Forwards each touch event unchanged to the AndroidInput it was given and returns that input's
 * answer, which tells Android whether the touch was consumed.
 */
package com.selvanor.main;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidInput;

/**
 * Hands each touch on the game view to libGDX's input.
 */
public class TouchListener implements View.OnTouchListener {
    private final AndroidInput input;

    public TouchListener(AndroidInput input) {
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return input.onTouch(view, event);
    }
}
