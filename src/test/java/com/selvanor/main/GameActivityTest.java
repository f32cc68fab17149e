/*
 * Robolectric tests that launch GameActivity through the package's launcher intent and check from
 * outside what it builds: a full-screen window holding the libGDX surface and a banner view, the
 * service singletons it publishes, the preference stores it writes, the order of ad loaders,
 * analytics sampling and hits, notification logging, result forwarding, sharing and key input.
 * Every test launches through launch() and reads state back through static fields and
 * SharedPreferences files. Those statics outlive a single test, so the @Before method clears the
 * singletons and the @After method resets the configuration fields that tests change.
 */
package com.selvanor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.galtara.bubbles.GameCallbacks;
import com.galtara.bubbles.GameConfig;
import com.galtara.services.Ads;
import com.galtara.services.AdsModule.Loaders.BannerAdLoader;
import com.galtara.services.AdsModule.Loaders.InterstitialAdLoader;
import com.galtara.services.AdvertisingIdService;
import com.galtara.services.Analytics;
import com.galtara.services.PurchaseService;
import com.google.android.gms.ads.AdView;
import com.vungle.mediation.VungleInterstitialAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Preferences opened through this application under a given name are the same files the
     * activity writes under that name, so tests can seed and read the activity's stores directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheLastLaunch() {
        // Nulled so that each assertNotNull or assertNull checks what this test's own launch
        // created, not what an earlier test left in the static field.
        Ads.instance = null;
        PurchaseService.instance = null;
        Analytics.instance = null;
        GameCallbacks.shareCallback = null;
    }

    @After
    public void restoreSettings() {
        GameConfig.analyticsSampleRate = 1f;
        ServiceDefaults.interstitialVideoAdUnitId = ServiceDefaults.interstitialAdUnitId;
        ServiceDefaults.vungleAppId = "";
        GameConfig.bannerNetworks = new String[]{"admob"};
    }

    private Intent launcher() {
        // The intent the manifest declares for launching this package; the first test checks that
        // it resolves to GameActivity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private GameActivity launch(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in turn, so the activity's
        // views and services exist when this returns.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private SharedPreferences store(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void launcherIntentStartsTheGame() {
        Intent launcher = launcher();
        assertEquals(GameActivity.class.getName(), launcher.getComponent().getClassName());
        GameActivity activity = launch(launcher);

        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        int flags = window.getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // android.R.id.content holds the activity's single root layout. Its first child must be
        // libGDX's surface and its second the banner, in that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof GLSurfaceView20);
        assertTrue(root.getChildAt(1) instanceof AdView);

        // A down event at (120, 200) sent to the surface must show up in Gdx.input, which proves
        // this view is the one wired to libGDX input.
        root.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 200, 0));
        assertTrue(Gdx.input.isTouched());
        assertEquals(120, Gdx.input.getX());

        // The launch must publish all four statics that forgetTheLastLaunch cleared.
        assertNotNull(Ads.instance);
        assertNotNull(PurchaseService.instance);
        assertNotNull(Analytics.instance);
        assertNotNull(GameCallbacks.shareCallback);
    }

    @Test
    public void onlyAHigherActivityLevelIsCarriedIntoTheGameStore() {
        // A launch copies LastLevel from the GameActivity store into the game store only when it
        // is larger: 12 over 7 gives 12, while 5 against 9 leaves 9.
        assertEquals(12, carriedLevel(12, 7));
        assertEquals(9, carriedLevel(5, 9));
    }

    private int carriedLevel(int old, int stored) {
        // commit() writes synchronously, so both seeds are in place before the launch reads them;
        // -1 in the read-back marks a missing key.
        store("GameActivity").edit().putInt("LastLevel", old).commit();
        store("buddha.bubble.adventure").edit().putInt("LastLevel", stored).commit();
        launch(launcher());
        return store("buddha.bubble.adventure").getInt("LastLevel", -1);
    }

    @Test
    public void launchesCountSessionsAndTheAdvertisingIdIsStored() throws InterruptedException {
        // Robolectric gives each test fresh preferences, so two launches here must leave
        // SESSION_COUNT at exactly 2.
        launch(launcher());
        launch(launcher());
        assertEquals(2, store("buddha.bubble.adventure").getInt("SESSION_COUNT", 0));

        AdvertisingIdService service = AdvertisingIdService.instance;
        // The id arrives asynchronously. Each round sleeps 10 ms and then runs the tasks queued on
        // the main looper so a posted result can land. The loop gives up after 500 rounds, about 5
        // s.
        for (int tries = 0; tries < 500 && !service.loaded; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the id is loaded, it must be saved in the game store, and no queued callback may
        // remain.
        assertNotNull(service.advertisingId);
        assertEquals(service.advertisingId, store("buddha.bubble.adventure").getString("ADVERTISING_ID_KEY", null));
        assertEquals(0, service.pendingCallbacks.size);
    }

    @Test
    public void interstitialsTryTheVideoLoaderFirstAndBannersOnlyAdmob() {
        // A video unit that differs from the plain one makes the first interstitial come from the
        // admob_int_video loader and the next from admob.
        ServiceDefaults.interstitialVideoAdUnitId = "video-unit";
        launch(launcher());

        InterstitialAdLoader video = Ads.instance.show(Ads.AdsType.INTERSTITIAL);
        assertEquals("admob_int_video", video.name);
        assertEquals("video-unit", video.interstitial.getAdUnitId());
        // With no Vungle app id set, the request carries no Vungle extras bundle at all.
        assertNull(video.interstitial.request.getNetworkExtrasBundle(VungleInterstitialAdapter.class));
        InterstitialAdLoader admob = Ads.instance.show(Ads.AdsType.INTERSTITIAL);
        assertEquals("admob", admob.name);
        assertEquals(ServiceDefaults.interstitialAdUnitId, admob.interstitial.getAdUnitId());

        // Even with admob_int_video listed first, the banner must come from the admob loader, so
        // an interstitial-only network is passed over for banners.
        GameConfig.bannerNetworks = new String[]{"admob_int_video", "admob"};
        BannerAdLoader banner = (BannerAdLoader) Ads.instance.show(Ads.AdsType.BANNER);
        assertEquals("admob", banner.name);
        assertEquals(ServiceDefaults.bannerAdUnitId, banner.banner.getAdUnitId());
    }

    @Test
    public void aVungleAppIdPutsItsExtrasIntoTheInterstitialRequests() {
        ServiceDefaults.vungleAppId = "vungle-app";
        launch(launcher());
        // Both interstitial loaders, shown in turn, must carry the Vungle id as their only
        // placement.
        for (int shown = 0; shown < 2; shown++) {
            InterstitialAdLoader loader = Ads.instance.show(Ads.AdsType.INTERSTITIAL);
            assertArrayEquals(new String[]{"vungle-app"}, loader.interstitial.request
                    .getNetworkExtrasBundle(VungleInterstitialAdapter.class).getStringArray("allPlacements"));
        }
    }

    @Test
    public void thePercentileIsDrawnOnceAndDecidesTheAnalyticsSample() {
        // A rate of 0 keeps analytics off whatever percentile is drawn. The percentile must still
        // be drawn and stored, and it must lie in [0, 1).
        GameConfig.analyticsSampleRate = 0f;
        launch(launcher());
        assertNull(Analytics.instance);
        float percentile = store("com.galtara.services.UserRandomPercentile").getFloat("RANDOM_PERCENTILE_TAG", -1f);
        assertTrue(percentile >= 0f && percentile < 1f);

        GameConfig.analyticsSampleRate = 1f;
        // With rate 1 this second launch turns analytics on. The stored percentile must be
        // unchanged (delta 0), which shows it is drawn only once and not on each launch.
        launch(launcher());
        assertEquals(percentile, store("com.galtara.services.UserRandomPercentile").getFloat("RANDOM_PERCENTILE_TAG", -1f), 0f);
        assertEquals(ServiceDefaults.analyticsTrackingId, Analytics.instance.tracker.get("&aid"));
    }

    @Test
    public void notificationIntentsAreLogged() {
        // The fromNotification extra on the launch intent gives exactly one hit, with category
        // Notifications Local and action enter.
        GameActivity activity = launch(launcher().putExtra("fromNotification", true));
        List<Map<String, String>> hits = Analytics.instance.tracker.hits;
        assertEquals(1, hits.size());
        assertEquals("Notifications Local", hits.get(0).get("&ec"));
        assertEquals("enter", hits.get(0).get("&ea"));

        // An intent with notification.title logs enter_notification, with the title as the action
        // and the body, when present, as the label. An intent with neither extra adds no hit, so
        // these three intents take the count from 1 to 3.
        activity.onNewIntent(new Intent().putExtra("notification.title", "Hi").putExtra("notification.body", "Come back"));
        activity.onNewIntent(new Intent().putExtra("notification.title", "Hello"));
        activity.onNewIntent(new Intent());
        assertEquals(3, hits.size());
        assertEquals("enter_notification", hits.get(1).get("&ec"));
        assertEquals("Hi", hits.get(1).get("&ea"));
        assertEquals("Come back", hits.get(1).get("&el"));
        assertEquals("Hello", hits.get(2).get("&ea"));
        assertFalse(hits.get(2).containsKey("&el"));
    }

    @Test
    public void resultsTheBillingHelperDidNotAskForReachTheActivity() {
        GameActivity activity = launch(launcher());
        // A one-element array lets the lambda record the request code it is handed.
        int[] received = {0};
        activity.addAndroidEventListener((request, response, data) -> received[0] = request);
        // The IabHelper stub claims no result, so request 1001 must reach the listeners added with
        // addAndroidEventListener.
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(1001, received[0]);
    }

    @Test
    public void shareStartsAChooserAroundAPlainTextSend() {
        GameActivity activity = launch(launcher());
        GameCallbacks.shareCallback.share();
        // getNextStartedActivity takes the first intent the activity started, which here is the
        // chooser that the callback's share() opened.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Bubbles Shooter", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("check out the best game ever"));
    }

    @Test
    public void keyEventsGoToTheGameView() {
        GameActivity activity = launch(launcher());
        // A key dispatched to the activity must reach libGDX's input as Keys.A.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(Gdx.input.isKeyPressed(Input.Keys.A));
    }
}
