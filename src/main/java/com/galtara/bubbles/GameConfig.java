/*
 * Holds the game's tunable settings as public static, non-final fields, grouped by area: naming
 * prefixes, ad network names, mechanics and feature flags, layout coordinates, colors, particle
 * and fade values, limits, and positions for HUD, panel, coin, dialog, title and footer elements.
 * Nothing is final or guarded, so any class can read or reassign these fields at runtime. Several
 * fields are computed from earlier ones during class initialization, which runs top to bottom.
 * Each derived value is therefore a one-time snapshot taken when the class loads, and it does not
 * follow later changes to its source.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.Color;

/**
 * Central configuration class for game-wide settings
 */
public final class GameConfig {

    // Naming prefixes
    public static String assetPrefix = "Buddha_Bubble_Adventure_";
    public static String extraPrefix = "";
    /**
     * newLevelPrefix and newSkinPrefix hold the same "new_" text but are independent fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String newLevelPrefix = "new_";
    public static String newSkinPrefix = "new_";

    // Ad configuration
    public static String defaultAdNetwork = "admob";
    /**
     * These arrays are shared mutable objects. Writing into an element changes it for every
     * reader, while assigning a new array to the field affects only reads made after the
     * assignment.
     */
    public static String[] bannerNetworks = new String[]{"admob"};
    /**
     * Holds two names in this order; "admob_int_video" is the same name that GameActivity passes
     * to its InterstitialAdLoader.
     */
    public static String[] interstitialNetworks = new String[]{"admob_int_video", "admob"};

    // Game mechanics
    public static int maxRowsBeforeDrop = 40;
    public static boolean debugMode = false;
    public static boolean soundDisabled = false;
    public static boolean musicEnabled = true;
    public static float bubbleScaleFactor = 2f;
    /**
     * GameActivity enables analytics only when a stored per-install random value in [0, 1) is
     * below this rate. At 1 every install qualifies, at 0 none does, and 0.1 selects about one
     * install in ten.
     */
    public static float analyticsSampleRate = 1f;
    public static boolean tutorialSkipped = false;

    // Screen dimensions
    public static float referenceWidth = 480f;
    public static float referenceHeight = 800f;
    public static float panelHeight = 300f;
    public static float halfFactor = 0.5f;

    // Gameplay
    public static float scoreLimit = 1000f;
    public static float hudTopMargin = 85f;
    public static float hudPadding = 20f;
    public static int startingShots = 2;
    public static int bonusShots = 3;
    public static float animationSpeed = 1f;
    public static int comboThreshold = 15;

    // Analytics
    public static String analyticsServerUrl = "http://analytics.example";

    // Fonts
    public static String[] fontFiles = new String[]{"font.ttf", "The Life of Flight.otf"};

    // Display
    public static boolean showHints = true;
    public static float offsetX = 0f;
    public static float offsetY = 0f;
    /**
     * 0.2509804 is 64/255, an alpha of about a quarter on libGDX's 0 to 1 scale.
     */
    public static float shadowAlpha = 0.2509804f;
    public static boolean vibrationEnabled = true;
    public static float gameOverLineY = 590f;
    public static boolean legacyLayout = false;

    // Feature flags
    public static boolean particlesEnabled = true;
    public static boolean shakeEnabled = true;
    public static boolean sparksEnabled = true;
    public static boolean trailEnabled = true;
    public static boolean debugGrid = false;
    public static boolean cheatsEnabled = false;
    public static boolean autoAim = true;
    public static boolean slowMotion = false;
    public static boolean ghostPreview = true;
    public static boolean comboEffects = true;
    public static boolean freeplayMode = false;

    // Wall positions
    public static float leftWallX = 128f;
    public static float launcherY = 280f;
    /**
     * Computed once at class load as 128 + 7 = 135. It reads leftWallX by simple name, so it must
     * stay declared after leftWallX; otherwise the forward reference fails to compile.
     */
    public static float launcherLeftX = leftWallX + 7f;
    public static float rightWallX = 400f;
    public static float launcherRightX = leftWallX + 7f;
    public static float bottomBarY = 515f;
    public static float scoreY = 280f;
    public static float levelLabelY = 410f;
    public static float iconSize = 80f;
    public static float pauseButtonY = 530f;
    public static float menuButtonWidth = 180f;
    public static float shopY = 600f;
    public static float resultY = 390f;
    public static float smallGap = 15f;
    public static float tinyGap = 10f;
    /**
     * Copies smallGap's value (15) at class load, so reassigning smallGap later leaves bottomGap
     * at 15.
     */
    public static float bottomGap = smallGap;
    public static float titleSize = 28f;
    public static float screenTop = 640f;
    public static float chainX = 275f;
    /**
     * Snapshot of screenTop (640). Like menuYAlt (520) below, it is a separate float that later
     * writes to its source do not affect.
     */
    public static float screenTopAlt = screenTop;
    public static boolean soundOnStart = true;
    public static float menuWidth = 260f;
    public static float menuY = 520f;
    public static float fontSize = 36f;
    public static float menuYAlt = menuY;
    public static float buttonHeight = 120f;
    public static float buttonWidth = 90f;

    // Colors
    public static Color titleColor = new Color(1f, 0.8980392f, 0.23137255f, 1f);
    public static int targetFps = 60;
    public static float pulseScale = 2f;
    public static Color highlightColor = new Color(1f, 0.8980392f, 0.23137255f, 1f);
    public static float pulseDuration = 200f;
    /**
     * dimColor, hudColor, shadowColor, labelColor, tipColor, warnColor and backgroundTint all
     * refer to the library's shared Color.WHITE object. Calling set() or changing r, g, b or a on
     * any of them alters Color.WHITE itself for every user, whereas assigning a new Color to the
     * field does not.
     */
    public static Color dimColor = Color.WHITE;
    public static int hudFontSize = 34;
    public static float hudAlpha = 1f;
    public static Color hudColor = Color.WHITE;
    public static float hudWidth = 240f;
    public static Color shadowColor = Color.WHITE;
    public static int labelFontSize = 34;
    public static float labelAlpha = 1f;
    public static Color labelColor = Color.WHITE;
    public static boolean tutorialEnabled = false;
    public static Color tipColor = Color.WHITE;
    public static Color warnColor = Color.WHITE;
    public static float warnAlpha = 1f;

    // Particle effects
    public static int sparkCount = 30;
    public static float sparkMinSize = 30f;
    public static float sparkMaxSize = 35f;
    public static int dustCount = 30;
    public static float dustMinSize = 30f;
    public static float dustMaxSize = 35f;
    public static int smokeCount = 30;
    public static float smokeMinSize = 30f;
    public static float smokeMaxSize = 35f;
    public static int flameCount = 30;
    public static float flameMinSize = 30f;
    public static float flameMaxSize = 35f;

    // Fade
    public static boolean fadeEnabled = true;
    /**
     * 255 is the top of a byte-scale range, unlike the 0 to 1 alphas such as shadowAlpha and
     * glowAlpha.
     */
    public static float maxAlpha = 255f;
    public static float fadeHeight = 600f;
    public static float fadeStep = 45f;

    // Glow
    public static boolean glowEnabled = true;
    /**
     * Snapshot of fadeHeight (600) taken at class load.
     */
    public static float glowHeight = fadeHeight;
    public static float glowAlpha = 0.7f;
    public static float glowWidth = 260f;

    // A/B Testing
    public static String abTestGroup = "test_new_classic";
    public static String cpmProbabilityKey = "cpm_probability";
    public static String wadUrlKey = "wad_url";

    // Limits
    public static int maxLevels = 100;
    public static int lives = 5;
    public static int comboMultiplier = 4;
    public static int timeLimit = 30;
    public static int pointsPerBubble = 100;
    public static int bubbleColors = 8;
    public static int hintCount = 5;
    public static Color backgroundTint = Color.WHITE;
    public static int scoreFontSize = 28;
    public static int difficulty = 1;
    public static int buttonFontSize = 22;
    public static float zoomFactor = 1.5f;
    public static boolean rotateEnabled = true;
    /**
     * A gray of 53/255 on each channel at 0.25 alpha.
     */
    public static Color overlayColor = new Color(0.20784314f, 0.20784314f, 0.20784314f, 0.25f);
    public static int designWidth = 640;
    public static int topBarHeight = 70;
    public static boolean bounceEnabled = true;
    public static boolean recoilEnabled = true;
    public static boolean ghostMode = false;
    public static boolean snapEnabled = true;
    public static boolean aimLineEnabled = true;
    public static int aimLineLength = 240;
    public static int aimStep = 100;
    public static int trailLength = 100;
    public static int startLevel = 1;
    public static int titleFontSize = 36;
    /**
     * A new Color instance, so unlike the Color.WHITE references above it can be changed in place
     * without touching the library constant.
     */
    public static Color whiteColor = new Color(1f, 1f, 1f, 1f);
    public static int extraLives = 2;
    public static Color brownColor = new Color(0.6392157f, 0.27450982f, 0.039215688f, 1f);
    public static boolean muteMusic = false;
    public static String lastPurchaseId = "";
    public static String pendingSku = "";
    public static boolean rewardGranted = false;
    public static boolean adFree = false;
    public static int rewardWidth = 240;
    public static int rewardHeight = 80;
    public static int coinWidth = 180;
    public static int coinHeight = 240;
    public static int chestX = 350;
    public static int chestY = 330;
    public static int keyX = 350;
    public static int keyY = 160;
    public static int keyGap = 30;
    public static boolean keyVisible = false;
    public static int lockX = 345;
    public static int lockY = 130;
    public static boolean lockVisible = false;
    public static int iconWidth = 70;
    public static int iconHeight = 130;
    public static int iconOffset = 0;
    public static int labelY = 18;
    public static int maxGroups = 11;
    public static float scaleX = 1f;
    public static float scaleY = 1f;
    public static float dampening = 0.95f;
    public static float gravity = 30f;
    public static float screenHeight = 633f;
    public static float headerHeight = 49f;
    public static float footerHeight = 100f;
    public static float friction = 0.08f;
    public static float bounceFactor = 0.2f;
    public static float maxSpeed = 1200f;
    /**
     * Snapshot of screenHeight (633). cellScreenHeight below repeats 633 as a literal, so only
     * bottomEdge, spawnY, panelBottomY, coinHudY and subtitleBottomY derive from screenHeight.
     */
    public static float bottomEdge = screenHeight;
    public static float cameraX = 0f;
    public static float cameraY = 0f;
    public static float cameraZ = 0f;
    public static float cameraRoll = 0f;
    public static boolean cameraLocked = false;
    public static float cursorSize = 25f;
    public static float cursorY = 610f;
    public static float cursorX = 150f;
    public static float cursorMaxX = 480f;
    public static float cursorAlpha = 0.75f;
    /**
     * Evaluated left to right at class load as 480 * 1 / 2 + 80 = 320. Later changes to
     * referenceWidth or scaleX do not move it.
     */
    public static float centerX = referenceWidth * scaleX / 2f + 80f;
    public static float spawnDelay = 60f;
    public static float spawnJitter = 0f;
    /**
     * 633 - 110 = 523, the same value that coinHudY gets below.
     */
    public static float spawnY = screenHeight - 110f;
    public static boolean spawnEnabled = true;
    public static int spawnCount = 1;
    public static int spawnInterval = 50;
    public static int columns = 11;
    public static float cellScaleX = 1f;
    public static float cellScaleY = 1f;
    public static float cellSpacing = 0.9f;
    /**
     * cellMaxSpeed, cellBounce, cellFriction and cellGravity repeat the literals of maxSpeed,
     * bounceFactor, friction and gravity instead of referencing them, so editing one set does not
     * update the other.
     */
    public static float cellMaxSpeed = 1200f;
    public static float cellBounce = 0.2f;
    public static float cellFriction = 0.08f;
    public static float cellGravity = 30f;
    public static float cellSize = 58f;
    /**
     * Copies of cameraX, cameraRoll and cameraZ, all 0 at class load.
     */
    public static float cellCameraX = cameraX;
    public static float cellCameraRoll = cameraRoll;
    public static float cellCameraZ = cameraZ;
    public static float cellDelay = 60f;
    public static float cellScreenHeight = 633f;
    public static boolean cellDebug = false;
    public static float panelY = 401f;
    public static float panelPadding = 12f;
    /**
     * scoreCap, coinCap and maxCoins below hold the same 10000 in separate fields, so changing one
     * cap leaves the others unchanged.
     */
    public static int maxScore = 10000;
    /**
     * Snapshots of cursorSize (25), cursorX (150) and cursorMaxX (480). panelCursorAlpha instead
     * repeats 0.75 as a literal.
     */
    public static float panelCursorSize = cursorSize;
    public static float panelMaxY = 600f;
    public static float panelCursorX = cursorX;
    public static float panelCursorMaxX = cursorMaxX;
    public static float panelCursorAlpha = 0.75f;
    /**
     * Same formula as centerX but using cellScaleX: 480 * 1 / 2 + 80 = 320.
     */
    public static float panelCenterX = referenceWidth * cellScaleX / 2f + 80f;
    /**
     * columns is an int promoted to float, so this evaluates to 480 * 1 / 11 * 1 + 18 ≈ 43.636 +
     * 18 = 61.636. columns must stay declared above this line, and a zero there would yield float
     * Infinity rather than an exception.
     */
    public static float panelSpawnX = referenceWidth * cellScaleX / columns * cellScaleY + 18f;
    public static float panelLabelY = 18f;
    /**
     * 633 - 115 = 518.
     */
    public static float panelBottomY = screenHeight - 115f;
    public static boolean panelVisible = true;
    public static int scoreCap = 10000;
    public static int doubleBubbles = 2;
    public static int coinCap = 10000;
    public static float bonusDelay = 1400f;
    public static float bonusScale = 0.1f;
    public static boolean bonusEnabled = true;
    public static float bonusOffsetY = -80f;
    public static boolean bonusVisible = true;
    public static boolean bonusShake = true;
    public static float bonusAlpha = 1f;
    public static float bonusSpeed = 1200f;
    public static float bonusDamping = 0.9f;
    public static float bonusCount = 5f;
    public static float bonusY = 585f;
    public static float bonusBounce = 0.2f;
    public static float bonusZoom = 1.12f;
    public static float bonusSize = 30f;
    public static float bonusX = 0f;
    public static float bonusSkew = 0f;
    public static float coinSpeed = 1200f;
    public static float coinScale = 0.1f;
    public static float coinFrames = 6f;
    public static float coinY = 570f;
    public static float coinMaxY = 632f;
    public static float coinSize = 30f;
    public static float coinBounce = 0.2f;
    public static float coinOffset = 20f;
    public static float coinStartY = 610f;
    public static float coinStartX = 0f;
    /**
     * 633 - 110 = 523, matching spawnY.
     */
    public static float coinHudY = screenHeight - 110f;
    public static float coinAlpha = 0.7f;
    public static float coinCenterX = referenceWidth * cellScaleX / 2f + 80f;
    /**
     * Same per-column width as panelSpawnX with a larger offset: about 43.636 + 22 = 65.636.
     */
    public static float coinSpawnX = referenceWidth * cellScaleX / columns * cellScaleY + 22f;
    public static boolean coinEnabled = true;
    public static boolean coinSound = true;
    public static float dialogWidth = 190f;
    public static float dialogPadding = 25f;
    public static float dialogOffsetX = 0f;
    public static float dialogY = 360f;
    public static float dialogGap = 25f;
    public static float dialogRotation = 0f;
    public static float dialogMaxY = 510f;
    public static float dialogSize = 25f;
    public static float dialogBottom = 590f;
    public static float dialogHeight = 154f;
    public static float dialogTop = 680f;
    public static float arrowSize = 20f;
    public static float arrowGap = 8f;
    public static float arrowPadding = 10f;
    public static float arrowY = 380f;
    public static float arrowOffset = 10f;
    /**
     * Opaque colors on the 0 to 1 scale. Red and green use 0.8 on their own channel, and the rest
     * are 255-step fractions such as 0.019607844 = 5/255.
     */
    public static Color redColor = new Color(0.8f, 0f, 0f, 1f);
    public static Color greenColor = new Color(0f, 0.8f, 0f, 1f);
    public static Color blueColor = new Color(0.019607844f, 0.4862745f, 0.9137255f, 1f);
    public static Color pinkColor = new Color(0.92941177f, 0.2f, 0.85490197f, 1f);
    public static Color purpleColor = new Color(0.6156863f, 0.20784314f, 0.9098039f, 1f);
    public static Color orangeColor = new Color(0.98039216f, 0.6862745f, 0.15686275f, 1f);
    public static int minPlayers = 1;
    public static int maxCoins = 10000;
    public static float titleX = 265f;
    public static float titleMaxY = 600f;
    public static float titleScale = 0.9166667f;
    public static float titleWidth = 300f;
    public static float titleY = 600f;
    public static float titleHeight = 700f;
    public static float titleBottom = 600f;
    public static float titleAlpha = 0.6f;
    public static float titleOffsetY = 200f;
    public static float subtitleY = 300f;
    public static float subtitleAlpha = 0.03f;
    public static float subtitleMaxY = 1100f;
    public static float subtitleScale = 0.5f;
    public static float subtitleBounce = 0.9f;
    public static float subtitleSize = 30f;
    public static float subtitleX = 565f;
    public static float subtitleGap = 40f;
    public static float subtitleWidth = 100f;
    public static float subtitleFriction = 0.08f;
    public static float subtitleDamping = 0.2f;
    /**
     * Snapshot of screenHeight, 633.
     */
    public static float subtitleBottomY = screenHeight;
    public static float footerX = 0f;
    public static float footerY = 0f;
    public static float footerZ = 0f;
    public static float footerScale = 4f;
    public static float footerMaxY = 860f;
    public static float footerOffsetY = -4f;
    public static float footerRoll = 0f;
    public static float footerSpeed = 4f;
    public static float footerWidth = 860f;
    public static boolean footerVisible = true;
    public static boolean footerSound = true;
    public static boolean footerShake = true;
    public static int footerLives = 2;
    public static int footerCount = 3;
    public static int footerSize = 15;
    public static int footerGap = 9;
    public static int footerPadding = 10;
}
