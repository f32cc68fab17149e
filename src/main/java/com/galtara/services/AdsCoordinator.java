/*
 * Holds the ad loaders registered through Builder. Asked for a type, it walks the configured
 * networks in priority order until some loader shows an ad. pause, resume and dispose go to every
 * loader in the order they were added.
 */
package com.galtara.services;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Array;
import com.galtara.bubbles.GameConfig;
import com.galtara.services.AdsModule.Loaders.InterstitialAdLoader;

/**
 * Shows each ad through the first loader, in GameConfig's order of networks for its type, that
 * serves the type and has an ad ready; passes the activity's lifecycle on to every loader.
 */
public class AdsCoordinator implements LifecycleListener {
    /**
     * Within one network name, the order of addition decides which loader is tried first.
     */
    private final Array<InterstitialAdLoader> loaders = new Array<>();

    /**
     * Answers the loader that showed the ad, or null when none had one.
     */
    public InterstitialAdLoader show(Ads.AdsType type) {
        // Banner requests follow bannerNetworks; every other type follows interstitialNetworks.
        String[] networks = type == Ads.AdsType.BANNER ? GameConfig.bannerNetworks : GameConfig.interstitialNetworks;
        for (String network : networks) {
            for (InterstitialAdLoader loader : loaders) {
                // A loader that fails to show lets the search continue; an interstitial that is
                // still loading requests another and fails. So if the first network is not ready,
                // the second network's loader shows instead.
                if (loader.name.equals(network) && loader.types.contains(type, true) && loader.show(type)) {
                    return loader;
                }
            }
        }
        return null;
    }

    @Override public void pause() {
        for (InterstitialAdLoader loader : loaders) loader.pause();
    }

    @Override public void resume() {
        for (InterstitialAdLoader loader : loaders) loader.resume();
    }

    @Override public void dispose() {
        for (InterstitialAdLoader loader : loaders) loader.dispose();
    }

    public static class Builder {
        public final AdsCoordinator coordinator = new AdsCoordinator();

        /**
         * Each loader holds its own activity and layout.
         */
        public Builder(Activity activity, RelativeLayout layout) {
        }

        /**
         * Sets the loader's types before registering it, so show() skips types the loader was not
         * added for; returns the builder so calls can be chained.
         */
        public Builder addLoader(Array<Ads.AdsType> types, InterstitialAdLoader loader) {
            loader.types = types;
            coordinator.loaders.add(loader);
            return this;
        }
    }
}
