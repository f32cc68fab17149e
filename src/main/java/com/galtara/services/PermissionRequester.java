/*
 * Holds the activity it was created with; ConfigLoader.register stores one.
 */
package com.galtara.services;

import android.app.Activity;

public class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }
}
