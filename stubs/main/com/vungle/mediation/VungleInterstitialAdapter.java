// Stand-in for Vungle's AdMob interstitial adapter: only its class is used, as the key of its extras.
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
