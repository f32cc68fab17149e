/*
 * Fetches the advertising id on a background thread because the lookup blocks. It then posts to
 * the UI thread to store the id, set loaded and call each pending callback once, in order, before
 * clearing the list. Both fields are written only on the UI thread, so code there sees them change
 * together.
 */
package com.galtara.services;

import android.app.Activity;

import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id off the main thread, then on the main thread keeps it and calls every
 * pending callback once.
 */
public class AdvertisingIdService {
    public static AdvertisingIdService instance;
    public final Activity activity;
    public boolean loaded;
    public String advertisingId;
    public final Array<Callback> pendingCallbacks = new Array<>();

    public AdvertisingIdService(final Activity activity, Callback callback) {
        this.activity = activity;
        // The constructor's callback is queued before the lookup starts, so it always waits for
        // the result.
        pendingCallbacks.add(callback);
        new Thread(() -> {
            final String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
            activity.runOnUiThread(() -> {
                advertisingId = id;
                loaded = true;
                // Each callback gets the same id, and clearing the list afterwards means none runs
                // twice.
                for (int i = 0; i < pendingCallbacks.size; i++) {
                    pendingCallbacks.get(i).onAdvertisingId(id);
                }
                pendingCallbacks.clear();
            });
        }).start();
    }

    public interface Callback {
        void onAdvertisingId(String advertisingId);
    }
}
