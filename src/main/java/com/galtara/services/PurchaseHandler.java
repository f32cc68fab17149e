/*
 * Creates the billing helper for the activity once, in the constructor, and keeps it in a public
 * final field; its lifecycle callbacks do nothing.
 */
package com.galtara.services;

import android.app.Activity;

import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.LifecycleListener;

/**
 * Holds the store's billing helper for the activity's lifetime.
 */
public class PurchaseHandler implements LifecycleListener {
    public final IabHelper helper;

    public PurchaseHandler(Activity activity) {
        this.helper = new IabHelper(activity);
    }

    @Override public void pause() {
    }

    @Override public void resume() {
    }

    @Override public void dispose() {
    }
}
