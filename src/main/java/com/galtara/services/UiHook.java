/*
 * Holds the activity it was created with; HandlerHub.setHook stores one.
 */
package com.galtara.services;

import android.app.Activity;

public class UiHook {
    public final Activity activity;

    public UiHook(Activity activity) {
        this.activity = activity;
    }
}
