/*
 * A static slot for the coordinator the game asks to show ads.
 */
package com.galtara.services;

public final class Ads {
    public static AdsCoordinator instance;

    public enum AdsType {
        BANNER, INTERSTITIAL
    }
}
