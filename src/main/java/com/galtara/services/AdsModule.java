/*
 * Wraps the ads SDK for AdsCoordinator. InterstitialAdLoader builds one ad request, loads an
 * interstitial with it and reuses it for every reload. BannerAdLoader adds a bottom-centred banner
 * for the default network. setupInterstitial or setupBanner must run before show() can succeed;
 * until then show() answers false.
 */
package com.galtara.services;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.galtara.bubbles.GameConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public final class AdsModule {
    public static final class Loaders {
        /**
         * Loads interstitials of one ad unit; the extras, keyed by mediation adapter class, go into
         * every request.
         */
        public static class InterstitialAdLoader implements LifecycleListener {
            /**
             * Matched against the network names in GameConfig by AdsCoordinator.show.
             */
            public final String name;
            protected final Activity activity;
            protected final RelativeLayout layout;
            /**
             * Package-private; set by AdsCoordinator.Builder.addLoader and null until then.
             */
            Array<Ads.AdsType> types;
            public InterstitialAd interstitial;
            /**
             * Built at setup and kept so show() can reload with the same extras.
             */
            private AdRequest request;

            public InterstitialAdLoader(String name, Activity activity, RelativeLayout layout) {
                this.name = name;
                this.activity = activity;
                this.layout = layout;
            }

            public void setupInterstitial(String adUnitId) {
                // An empty map means the request carries no adapter extras.
                setupInterstitialWithExtras(adUnitId, new HashMap<Class<?>, Bundle>());
            }

            public void setupInterstitialWithExtras(String adUnitId, Map<Class<?>, Bundle> networkExtras) {
                AdRequest.Builder builder = new AdRequest.Builder();
                // Each entry adds one bundle for one adapter class; the map allows at most one
                // bundle per class.
                for (Map.Entry<Class<?>, Bundle> extras : networkExtras.entrySet()) {
                    builder.addNetworkExtrasBundle(extras.getKey(), extras.getValue());
                }
                request = builder.build();
                // Each setup call makes a new InterstitialAd that replaces the old one and starts
                // a fresh load.
                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(adUnitId);
                interstitial.loadAd(request);
            }

            /**
             * Shows a ready interstitial; with none ready, asks for the next one and answers false.
             */
            boolean show(Ads.AdsType type) {
                // There is nothing to show before setup has run.
                if (interstitial == null) {
                    return false;
                }
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    return true;
                }
                // An ad that has not finished loading asks for another load with the stored
                // request and answers false, so the coordinator tries the next network.
                interstitial.loadAd(request);
                return false;
            }

            /**
             * Interstitials need nothing on lifecycle changes; BannerAdLoader overrides these for
             * its banner.
             */
            @Override public void pause() {
            }

            @Override public void resume() {
            }

            @Override public void dispose() {
            }
        }

        /**
         * The default network's loader: interstitials, and a banner at the bottom of the layout.
         */
        public static class BannerAdLoader extends InterstitialAdLoader {
            /**
             * Null until setupBanner runs, which is why every method below checks it.
             */
            public AdView banner;

            public BannerAdLoader(Activity activity, RelativeLayout layout) {
                // Registered under GameConfig.defaultAdNetwork, so it is tried wherever that name
                // appears in the network lists.
                super(GameConfig.defaultAdNetwork, activity, layout);
            }

            public void setupBanner(String adUnitId) {
                banner = new AdView(activity);
                banner.setAdUnitId(adUnitId);
                // Wrap-content parameters with bottom and centre rules place the banner at the
                // bottom centre of the layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layout.addView(banner, params);
                // The banner request carries no extras, unlike the interstitial request.
                banner.loadAd(new AdRequest.Builder().build());
            }

            @Override boolean show(Ads.AdsType type) {
                // Other types take the interstitial path inherited from the base class.
                if (type != Ads.AdsType.BANNER) {
                    return super.show(type);
                }
                if (banner == null) {
                    return false;
                }
                // Making the banner visible counts as shown, even if it has not finished loading.
                banner.setVisibility(View.VISIBLE);
                return true;
            }

            /**
             * Forwards the activity's lifecycle to the banner, so it pauses, resumes and is
             * destroyed along with the activity.
             */
            @Override public void pause() {
                if (banner != null) banner.pause();
            }

            @Override public void resume() {
                if (banner != null) banner.resume();
            }

            @Override public void dispose() {
                if (banner != null) banner.destroy();
            }
        }
    }
}
