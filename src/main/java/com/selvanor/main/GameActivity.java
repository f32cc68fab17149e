/*
 * Runs the Android activity that hosts the libGDX game and wires up the platform services it uses.
 * onCreate first installs crash, rating, UI and cross-promotion hooks, configures the window and
 * builds the game view inside a RelativeLayout. It then carries over a saved level, registers ad
 * loaders with an AdsCoordinator, and sets up purchases, rewards, sampled analytics, sharing,
 * permissions and lifecycle tracking. Finally it handles the launch intent, resolves the
 * advertising ID and counts the session. Most services are published through static fields on
 * other classes, key events go straight to the game view, and activity results go to the purchase
 * helper first.
 */
package com.selvanor.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.galtara.bubbles.Events;
import com.galtara.bubbles.GameCallbacks;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.GameView;
import com.galtara.bubbles.Prefs;
import com.galtara.bubbles.Strings;
import com.galtara.services.ActivityLifecycle;
import com.galtara.services.Ads;
import com.galtara.services.AdsCoordinator;
import com.galtara.services.AdsModule.Loaders.BannerAdLoader;
import com.galtara.services.AdsModule.Loaders.InterstitialAdLoader;
import com.galtara.services.AdvertisingIdService;
import com.galtara.services.Analytics;
import com.galtara.services.AnalyticsConfig;
import com.galtara.services.AnalyticsProvider;
import com.galtara.services.ConfigLoader;
import com.galtara.services.CrashReporter;
import com.galtara.services.CrossPromoService;
import com.galtara.services.EventRouter;
import com.galtara.services.HandlerHub;
import com.galtara.services.LifecycleHolder;
import com.galtara.services.PermissionRequester;
import com.galtara.services.PurchaseHandler;
import com.galtara.services.PurchaseService;
import com.galtara.services.ProviderRegistry;
import com.galtara.services.RatingService;
import com.galtara.services.RewardService;
import com.galtara.services.Rewards;
import com.galtara.services.Settings;
import com.galtara.services.UiHook;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.util.HashMap;

/**
 * gameView, rootLayout and purchaseHandler are assigned in onCreate, and dispatchKeyEvent and
 * onActivityResult dereference them without null checks.
 */
public class GameActivity extends AndroidApplication {
	private View gameView;
    private RelativeLayout rootLayout;
    private PurchaseHandler purchaseHandler;

	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

        // The listener forwards logs and throwables only while at least one FirebaseApp is
        // initialized; otherwise each one is silently dropped.
        CrashReporter.listener = new CrashReporter.Listener() {
            @Override public void onCrashLog(String crash) {
                if (!FirebaseApp.getApps(GameActivity.this).isEmpty()) {
                    FirebaseCrash.log(crash);
                }
            }

            @Override public void onCrashReport(Throwable throwable) {
                if (!FirebaseApp.getApps(GameActivity.this).isEmpty()) {
                    FirebaseCrash.report(throwable);
                }
            }
        };
        // These static hooks are assigned before the game view and the later services are created.
        Settings.ratingService = new RatingService();
        HandlerHub.setHook(new UiHook(this));
        ProviderRegistry.provider = new CrossPromoService();
	    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	    // Allows up to 16 sounds at once and turns off accelerometer and compass input for this
	    // backend.
	    config.maxSimultaneousSounds = 16;
	    config.useAccelerometer = false;
	    config.useCompass = false;
        // The application ID is set before sdkInitialize, which in turn runs before activateApp.
        FacebookSdk.setApplicationId(Settings.facebookApplicationId());
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        // requestWindowFeature must run before setContentView below, because Android rejects
        // window features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Create game view
        gameView = initializeForView(new GameView(), config);

        // Touch listener on the graphics view
        TouchListener touchListener = new TouchListener(getInput());
        // Replaces the view's touch listener with one built around this application's input.
        this.gameView.setOnTouchListener(touchListener);

        // Create root layout
        this.rootLayout = new RelativeLayout(this);
        // rootLayout is also passed to AdsCoordinator.Builder and to both ad loaders, so they
        // share the container that holds the game view.
        this.rootLayout.addView(this.gameView);
        setContentView(this.rootLayout);

        // Enable StrictMode for development
        if (Settings.isDebug()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog().build());
        }

        // Carry the last level over from the activity preferences
        int oldLastLevel = getPreferences(Context.MODE_PRIVATE).getInt("LastLevel", 0);
        if (Gdx.app.getPreferences("buddha.bubble.adventure").getInteger("LastLevel") < oldLastLevel) {
            Gdx.app.getPreferences("buddha.bubble.adventure")
                    .putInteger("LastLevel", oldLastLevel)
                    .flush();
        }

        // Initialize ads
        AdsCoordinator.Builder adsBuilder = new AdsCoordinator.Builder(this, this.rootLayout);
        // The Mobile Ads SDK is initialized with the app ID before any loader requests a unit.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // AdMob loader for banner and interstitial
        Array<Ads.AdsType> bannerTypes = new Array<>();
        BannerAdLoader bannerLoader = new BannerAdLoader(this, this.rootLayout);
        if (!"ca-app-pub-0000000000000000/1111111111".equals("")) {
            // This loader serves BANNER, and INTERSTITIAL is added below as well, so one loader
            // covers both types with unit IDs read from HandlerHub.
            bannerTypes.add(Ads.AdsType.BANNER);
            bannerLoader.setupBanner(HandlerHub.getString(Strings.bannerKey));
        }
        if (!"ca-app-pub-0000000000000000/2222222222".equals("")) {
            bannerTypes.add(Ads.AdsType.INTERSTITIAL);
            // Pass Vungle extras when a Vungle placement is configured
            if (!HandlerHub.getString(Strings.vungleKey).isEmpty()) {
                String[] placements = {HandlerHub.getString(Strings.vungleKey)};
                Bundle vungleExtras = new VungleExtrasBuilder(placements).build();
                HashMap networkExtras = new HashMap<>();
                networkExtras.put(VungleInterstitialAdapter.class, vungleExtras);
                bannerLoader.setupInterstitialWithExtras(HandlerHub.getString(Strings.interstitialKey), networkExtras);
            } else {
                bannerLoader.setupInterstitial(HandlerHub.getString(Strings.interstitialKey));
            }
        }
        // The types list is only complete at this point, so the loader is registered after both
        // blocks.
        adsBuilder.addLoader(bannerTypes, bannerLoader);

        // Interstitial video ads
        if (!"ca-app-pub-0000000000000000/2222222222".equals("")) {
            Array<Ads.AdsType> interstitialTypes = new Array<>(new Ads.AdsType[]{Ads.AdsType.INTERSTITIAL});
            // A second loader registered for INTERSTITIAL only, using the separate video unit key.
            InterstitialAdLoader interstitialLoader = new InterstitialAdLoader("admob_int_video", this, this.rootLayout);
            if (!HandlerHub.getString(Strings.vungleKey).isEmpty()) {
                String[] placements = {HandlerHub.getString(Strings.vungleKey)};
                Bundle vungleExtras = new VungleExtrasBuilder(placements).build();
                HashMap networkExtras = new HashMap<>();
                networkExtras.put(VungleInterstitialAdapter.class, vungleExtras);
                interstitialLoader.setupInterstitialWithExtras(HandlerHub.getString(Strings.interstitialVideoKey), networkExtras);
            } else {
                interstitialLoader.setupInterstitial(HandlerHub.getString(Strings.interstitialVideoKey));
            }
            adsBuilder.addLoader(interstitialTypes, interstitialLoader);
        }

        // Associate coordinator with lifecycle and set up static accessors
        AdsCoordinator adsCoordinator = adsBuilder.coordinator;
        // The same coordinator is handed to addLifecycleListener and exposed as Ads.instance, so
        // both refer to one object.
        addLifecycleListener(adsCoordinator);
        Ads.instance = adsCoordinator;
        // Routes events through an AnalyticsProvider bound to this activity.
        EventRouter.handler = new AnalyticsProvider(this);

        Rewards.service = new RewardService();

        // Must be assigned here: onActivityResult dereferences purchaseHandler.helper without a null
        // check.
        this.purchaseHandler = new PurchaseHandler(this);
        // The same handler object is both a lifecycle listener and PurchaseService.instance.
        addLifecycleListener(this.purchaseHandler);
        PurchaseService.instance = this.purchaseHandler;

        // Analytics
        Preferences percentilePrefs = Gdx.app.getPreferences("com.galtara.services.UserRandomPercentile");
        // The percentile is drawn once in [0, 1) and persisted, so an install stays in or out of
        // the analytics sample across launches. Example: with analyticsSampleRate 0.25 about a
        // quarter of installs get analytics; at 1 every install does, since Math.random() is below 1.
        if (!percentilePrefs.contains("RANDOM_PERCENTILE_TAG")) {
            percentilePrefs.putFloat("RANDOM_PERCENTILE_TAG", (float) Math.random()).flush();
        }
        float randomPercentile = percentilePrefs.getFloat("RANDOM_PERCENTILE_TAG");
        if (randomPercentile < GameConfig.analyticsSampleRate) {
            Tracker tracker = createTracker();
            // FirebaseAnalytics is null when no FirebaseApp exists. Outside the sample,
            // Analytics.instance is not assigned at all here.
            FirebaseAnalytics analytics = !FirebaseApp.getApps(this).isEmpty() ? FirebaseAnalytics.getInstance(this) : null;
            AnalyticsConfig.Builder analyticsBuilder = new AnalyticsConfig.Builder();
            analyticsBuilder.tracker = tracker;
            analyticsBuilder.firebaseAnalytics = analytics;
            Analytics.instance = analyticsBuilder.build();
        }

        // Share callback
        GameCallbacks.shareCallback = new GameCallbacks.ShareCallback() {
            @Override
            public void share() {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Bubbles Shooter");
                intent.putExtra("android.intent.extra.TEXT",
                        "check out the best game ever: https://play.google.com/store/apps/details?id=buddha.bubble.adventure");
                GameActivity.this.startActivity(Intent.createChooser(intent, "Bubble Shooter"));
            }
        };

        ConfigLoader.register(new PermissionRequester(this));

        // Lifecycle listeners
        ActivityLifecycle lifecycle = new ActivityLifecycle();
        addLifecycleListener(lifecycle);
        // The one ActivityLifecycle object is both registered as a listener and published through
        // LifecycleHolder.
        LifecycleHolder.lifecycle = lifecycle;

        // Handles the launch intent; onNewIntent passes later intents through the same path.
        handleIntent(getIntent());

        // Initialize advertising ID
        AdvertisingIdService.Callback callback = new AdvertisingIdService.Callback() {
            @Override
            public void onAdvertisingId(String advertisingId) {
                Prefs.get().putString("ADVERTISING_ID_KEY", advertisingId).flush();
            }
        };
        // There are three cases. With no service yet, one is created. If the existing service
        // belongs to this activity, the ID is delivered now when loaded, or the callback is queued
        // until it is. If it belongs to a different activity, it is replaced.
        if (AdvertisingIdService.instance == null) {
            AdvertisingIdService.instance = new AdvertisingIdService(this, callback);
        } else if (AdvertisingIdService.instance.activity == this) {
            AdvertisingIdService service = AdvertisingIdService.instance;
            if (service.loaded) {
                callback.onAdvertisingId(service.advertisingId);
            } else {
                service.pendingCallbacks.add(callback);
            }
        } else {
            AdvertisingIdService.instance = new AdvertisingIdService(this, callback);
        }

        // Increment session count
        int sessions = Prefs.getSessionCount() + 1;
        Prefs.get().putInteger("SESSION_COUNT", sessions);
        Prefs.save();
	  }


    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns the game view's result directly, so the superclass never sees key events.
        return this.gameView.dispatchKeyEvent(event);
    }

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
    protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    handleIntent(intent);
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		// The purchase helper gets the first chance at every result, and only results it does not
		// handle reach the superclass.
		if (!this.purchaseHandler.helper.handleActivityResult(request, response, data)) {
			super.onActivityResult(request, response, data);
		}
	}

	/**
	 * Extras are read defensively, and any exception is reported to FirebaseCrash instead of
	 * propagating into onCreate or onNewIntent.
	 */
	private static void handleIntent(Intent intent) {
		try{
			if(intent.getExtras() != null){
				if(intent.getExtras().getBoolean("fromNotification", false)){
					// Flagged notification intents log an analytics event, and titled ones log
					// title and body through Events.
					Analytics.logEvent("Notifications Local", "enter");
				}
				if(intent.getExtras().containsKey("notification.title")){
					Events.logEvent("enter_notification", new Events.EventParams(intent.getExtras().getString("notification.title"), intent.getExtras().getString("notification.body")));
				}else {
					for (String key : intent.getExtras().keySet()) {
						if (key.contains("google.message_id"))
							break;
					}
				}
			}
		}catch(Exception exc){
			FirebaseCrash.report(exc);
		}

	}

	/**
	 * The tracker's "&aid" field is set to the same key that created it.
	 */
	synchronized private Tracker createTracker() {
		String key = HandlerHub.getString(Strings.analyticsKey);
		Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(key);
		tracker.set("&aid", key);
		return tracker;
    }
}
