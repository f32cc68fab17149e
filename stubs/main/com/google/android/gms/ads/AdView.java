// Stand-in for AdMob's banner view (no ad service here): a plain view that keeps its unit id and logs
// what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub ignores the request and fetches nothing, unlike AdMob's AdView, which requests a
     * banner.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "load " + adUnitId);
    }

    public void pause() {
        Log.i("AdView", "pause " + adUnitId);
    }

    public void resume() {
        Log.i("AdView", "resume " + adUnitId);
    }

    public void destroy() {
        Log.i("AdView", "destroy " + adUnitId);
    }
}
