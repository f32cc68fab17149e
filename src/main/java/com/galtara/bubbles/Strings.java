/*
 * Names the keys under which ad unit, app and tracking ids are looked up, in the form
 * HandlerHub.getString takes them.
 */
package com.galtara.bubbles;

/**
 * Keys of the remote settings, named like ServiceDefaults' own; _STRING entries hold String.
 */
public final class Strings {
    public static final String bannerKey = "ADS_BANNER_ID_KEY_STRING";
    public static final String interstitialKey = "ADS_INTERSTITIAL_ID_KEY_STRING";
    public static final String interstitialVideoKey = "ADS_INTERSTITIAL_VIDEO_ID_KEY_STRING";
    public static final String vungleKey = "VUNGLE_APP_ID_KEY_STRING";
    public static final String analyticsKey = "ANALYTICS_TRACKING_ID_KEY_STRING";
}
