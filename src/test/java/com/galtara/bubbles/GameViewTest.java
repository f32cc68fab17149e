/*
 * Tests GameView's rules without GL under Robolectric. Each test starts the activity, which it
 * relies on for Gdx.app and its preferences, and swaps in an ads coordinator that only records
 * what is asked. It then builds a fresh view and starts a game. Tests set grid cells by hand, load
 * a colour into next and fire at a cell, then check pops, falls, scoring, stored levels and ads.
 */
package com.galtara.bubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.galtara.services.Ads;
import com.galtara.services.AdsCoordinator;
import com.galtara.services.AdsModule.Loaders.InterstitialAdLoader;
import com.selvanor.main.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    private final Color red = GameConfig.redColor;
    private final Color green = GameConfig.greenColor;
    private final Color blue = GameConfig.blueColor;
    /**
     * Records every type the view asked to show, in order; the stub returns null, meaning no ad
     * was shown.
     */
    private final List<Ads.AdsType> askedAds = new ArrayList<>();
    private GameActivity activity;
    private GameView view;

    @Before
    public void startTheGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Ads.instance = new AdsCoordinator() {
            @Override public InterstitialAdLoader show(Ads.AdsType type) {
                askedAds.add(type);
                return null;
            }
        };
        // The view never gets create(), so only the GL-free rules run; newGame reads the stored
        // level.
        view = new GameView();
        view.newGame();
    }

    /**
     * Empties every cell, so a test's board holds only what the test places.
     */
    private void clearBoard() {
        for (Color[] row : view.grid) {
            Arrays.fill(row, null);
        }
    }

    /**
     * Overrides next, aims at the target cell's centre and runs two seconds of flight in one
     * update, which the tests take as long enough to land.
     */
    private void shoot(Color colour, int row, int column) {
        view.next = colour;
        view.fire(GameView.cellX(row, column), GameView.cellY(row));
        view.update(2f);
    }

    private int storedLevel() {
        // Reads the store directly from Gdx.app rather than through Prefs, to check what actually
        // reached the flushed store.
        return Gdx.app.getPreferences("buddha.bubble.adventure").getInteger("LastLevel");
    }

    @Test
    public void threeOfAColourPopAndWhatHungOnlyFromThemFalls() {
        clearBoard();
        // Red at row 0 columns 0 and 1 plus the shot at column 2 make three. Blue at row 1 column
        // 0 hangs only from those reds, so it falls. Green keeps the board from emptying, which
        // would start the next level and redraw the grid.
        view.grid[0][0] = red;
        view.grid[0][1] = red;
        view.grid[1][0] = blue;
        view.grid[0][8] = green;
        shoot(red, 0, 2);
        assertNull(view.grid[0][0]);
        assertNull(view.grid[0][2]);
        assertNull(view.grid[1][0]);
        assertSame(green, view.grid[0][8]);
        // Three popped reds and one fallen blue score four times pointsPerBubble.
        assertEquals(4 * GameConfig.pointsPerBubble, view.score);
    }

    @Test
    public void twoOfAColourPopNothing() {
        clearBoard();
        view.grid[0][0] = red;
        // Green again prevents a level change, so the grid can still be inspected.
        view.grid[0][8] = green;
        shoot(red, 0, 1);
        assertSame(red, view.grid[0][0]);
        assertSame(red, view.grid[0][1]);
        assertEquals(0, view.score);
    }

    @Test
    public void aShotAtAWallBouncesBackIntoTheBoard() {
        // Aims at the far left edge 100 units above the launcher with the colour newGame loaded,
        // expecting the shot to have bounced off the left wall within 0.4 seconds.
        view.fire(0f, GameView.LAUNCHER_Y - 100f);
        view.update(0.4f);
        assertTrue(view.velX > 0f);
        assertTrue(view.shotX >= GameView.RADIUS);
    }

    @Test
    public void clearingTheBoardStoresTheNextLevelUpToTheLast() {
        clearBoard();
        // The shot empties the board from level 4, so the level becomes 5, is stored, and one
        // interstitial is asked for.
        view.level = 4;
        view.grid[0][0] = red;
        view.grid[0][1] = red;
        shoot(red, 0, 2);
        assertEquals(5, view.level);
        assertEquals(5, storedLevel());
        assertEquals(List.of(Ads.AdsType.INTERSTITIAL), askedAds);

        clearBoard();
        // At maxLevels the stored level stays at maxLevels instead of going past it.
        view.level = GameConfig.maxLevels;
        view.grid[0][0] = red;
        view.grid[0][1] = red;
        shoot(red, 0, 2);
        assertEquals(GameConfig.maxLevels, storedLevel());
    }

    @Test
    public void aBubbleStuckBelowTheLineRestartsTheLevel() {
        clearBoard();
        // Fills every row whose centre is at or above the game-over line; a shot fired straight up
        // then sticks in the first row below the line, which loses the level.
        for (int row = 0; GameView.cellY(row) <= GameConfig.gameOverLineY; row++) {
            Arrays.fill(view.grid[row], 0, GameView.columns(row), row % 2 == 0 ? green : blue);
        }
        view.next = red;
        view.fire(GameView.LAUNCHER_X, 0f);
        view.update(2f);

        // A fresh view on the same level must lay out the same grid, which shows the restart
        // reseeded the board rather than keeping the old one.
        GameView fresh = new GameView();
        fresh.startLevel(view.level);
        assertTrue(Arrays.deepEquals(fresh.grid, view.grid));
        assertEquals(List.of(Ads.AdsType.INTERSTITIAL), askedAds);
    }

    @Test
    public void aNewGameStartsAtTheStoredLevel() {
        // Stores 7 and flushes it, so newGame must start at level 7.
        Prefs.get().putInteger("LastLevel", 7);
        Prefs.save();
        view.newGame();
        assertEquals(7, view.level);

        // Once the key is removed, newGame falls back to GameConfig.startLevel.
        Prefs.get().remove("LastLevel");
        Prefs.save();
        view.newGame();
        assertEquals(GameConfig.startLevel, view.level);
    }

    @Test
    public void shareAndBackReachTheShareCallbackAndTheExit() {
        // On a 240 by 400 window, the tap at 215, 385 is scaled into the share box; the activity's
        // share callback is expected to start a chooser intent.
        view.resize(240, 400);
        view.touchUp(215, 385, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        view.keyDown(Input.Keys.BACK);
        // Idles the main looper so that an exit posted by Gdx.app.exit() can run before the
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
