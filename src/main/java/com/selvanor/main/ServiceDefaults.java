/*
 * Supplies fallback values for remotely configurable service settings: ad intervals, interstitial
 * logic, cross-promotion tags, ad unit IDs, a Vungle ID and an analytics tracking ID.
 * defaultValues copies the current static fields into a fresh map keyed by string names.
 */
package com.selvanor.main;

import com.galtara.bubbles.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Default values for service configuration
 */
public final class ServiceDefaults {

    /**
     * 2 * 60 * 1000 = 120000 ms, which is two minutes. The video interval below is 600000 ms,
     * which is ten minutes. Both are boxed Long so the map holds Long values.
     */
    public static Long adsIntervalMs = 2 * 60 * 1000L;
    public static Long adsVideoIntervalMs = 10 * 60 * 1000L;
    public static String interstitialLogicJson = "";

    public static Long crossPromoGameStartInterval = 1000000L;
    public static String crossPromoGameStartTag = "default";
    public static String crossPromoAppStartTag = "none";
    public static String crossPromoAppExitTag = "default";
    public static String crossPromoAppResumeTag = "none";

    public static String oneTimeEventLoggerKey = "";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/2222222222";
    /**
     * Copies interstitialAdUnitId at class load, so a later change to that field does not carry
     * over here.
     */
    public static String interstitialVideoAdUnitId = interstitialAdUnitId;
    public static String vungleAppId = "";
    public static String analyticsTrackingId = "UA-000000000-0";

    /**
     * Builds a new HashMap on every call and reads the fields at call time, so changes made
     * beforehand are included. The Strings keys are the same ones GameActivity passes to
     * HandlerHub.getString.
     */
    public static Map<String, Object> defaultValues() {
        Map<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("ADS_INTERVAL_KEY_LONG", adsIntervalMs);
        defaults.put("ADS_VIDEO_INTERVAL_KEY_LONG", adsVideoIntervalMs);
        defaults.put("ADS_INTERSTITIAL_LOGIC_KEY_JSON", interstitialLogicJson);
        defaults.put("CROSSPROMOTION_GAME_START_TAG_KEY_STRING", crossPromoGameStartTag);
        defaults.put("CROSSPROMOTION_APP_START_TAG_KEY_STRING", crossPromoAppStartTag);
        defaults.put("CROSSPROMOTION_APP_EXIT_TAG_KEY_STRING", crossPromoAppExitTag);
        defaults.put("CROSSPROMOTION_GAME_START_INTERVAL_KEY_LONG", crossPromoGameStartInterval);
        defaults.put(Strings.bannerKey, bannerAdUnitId);
        defaults.put("ONE_TIME_EVENT_LOGGER_KEY_STRING", oneTimeEventLoggerKey);
        defaults.put("CROSSPROMOTION_APP_RESUME_TAG_KEY_STRING", crossPromoAppResumeTag);
        defaults.put(Strings.interstitialKey, interstitialAdUnitId);
        defaults.put(Strings.interstitialVideoKey, interstitialVideoAdUnitId);
        defaults.put(Strings.vungleKey, vungleAppId);
        defaults.put(Strings.analyticsKey, analyticsTrackingId);
        return defaults;
    }
}
