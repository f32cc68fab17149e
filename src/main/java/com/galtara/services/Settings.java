package com.galtara.services;

import com.galtara.bubbles.GameConfig;

public final class Settings {
    public static RatingService ratingService;

    public static boolean isDebug() {
        return GameConfig.debugMode;
    }

    /**
     * The Facebook application id.
     */
    public static String facebookSetting() {
        return "000000000000000";
    }
}
