/*
 * Static settings: the rating service slot, and debug mode read from GameConfig.debugMode on each
 * call.
 */
package com.galtara.services;

import com.galtara.bubbles.GameConfig;

public final class Settings {
    public static RatingService ratingService;

    public static boolean isDebug() {
        return GameConfig.debugMode;
    }

    public static String facebookApplicationId() {
        return "000000000000000";
    }
}
