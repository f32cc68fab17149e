/*
 * Runs a hexagonal bubble shooter. fire() aims the launcher's bubble, update() flies it in small
 * steps and bounces it off the side walls, and land() sticks it into the grid. land() then pops
 * groups of three or more, drops whatever no longer hangs from the top row, and either wins, loses
 * or hands out the next colour. The libGDX callbacks drive this: render() advances the flight each
 * frame before drawing, and touchUp() turns a tap into a shot or a share. grid, next and shot are
 * the shared state, and create() must run before render() or dispose(), which use the GL objects
 * it makes.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.galtara.services.Ads;

import java.util.Random;

/**
 * The bubble shooter on GameConfig's reference screen. Positions are measured from the top left;
 * drawing flips them for libGDX's y-up camera. The rules need no GL, so they also run before create().
 */
public class GameView extends InputAdapter implements ApplicationListener {
    /**
     * Colours are compared by identity in mark() and pickColour(), so a bubble only matches others
     * taken from the same GameConfig constant.
     */
    static final Color[] PALETTE = {GameConfig.redColor, GameConfig.greenColor, GameConfig.blueColor,
            GameConfig.pinkColor, GameConfig.purpleColor, GameConfig.orangeColor, GameConfig.whiteColor,
            GameConfig.brownColor};
    /**
     * The even rows fill the reference width exactly, so a bubble's diameter is that width divided
     * by the column count.
     */
    static final float DIAMETER = GameConfig.referenceWidth / GameConfig.columns;
    static final float RADIUS = DIAMETER / 2f;
    /**
     * This is hexagonal spacing: with odd rows shifted by a radius, centres in neighbouring rows
     * lie sqrt(R² + 3R²) = 2R apart, so the bubbles exactly touch.
     */
    static final float ROW_HEIGHT = DIAMETER * 0.8660254f;
    /**
     * As many rows as fit the reference height; the cast truncates, so a partial row at the bottom
     * is left out.
     */
    static final int ROWS = (int) (GameConfig.referenceHeight / ROW_HEIGHT);
    static final int START_ROWS = 6;
    static final float LAUNCHER_X = GameConfig.referenceWidth / 2f;
    /**
     * Positions grow downward, so the launcher sits two diameters above the bottom edge.
     */
    static final float LAUNCHER_Y = GameConfig.referenceHeight - 2f * DIAMETER;
    /**
     * Shot speed, in reference units per second.
     */
    static final float SPEED = 900f;
    /** The time step of a flight, short enough that a shot moves half a radius at most. */
    static final float STEP = RADIUS / 2f / SPEED;
    /**
     * The share button is a 100 by 40 box that ends 10 units from the right edge and 10 above the
     * bottom, in top-left coordinates.
     */
    static final float SHARE_X = GameConfig.referenceWidth - 110f;
    static final float SHARE_Y = GameConfig.referenceHeight - 50f;
    static final float SHARE_WIDTH = 100f;
    static final float SHARE_HEIGHT = 40f;

    /** Rows hang from the top; odd rows are shifted right by half a bubble and hold one less. */
    final Color[][] grid = new Color[ROWS][GameConfig.columns];
    /**
     * The current level number; it also seeds the layout's random, so a level always starts
     * identically.
     */
    int level;
    /**
     * Points so far; only newGame() resets them, so they carry across levels and restarts.
     */
    int score;
    /** The colour in the launcher, null while a shot flies. */
    Color next;
    /** The flying bubble's colour, null when none flies. */
    Color shot;
    /**
     * Centre of the flying bubble in top-left reference coordinates; it means something only while
     * shot is non-null.
     */
    float shotX;
    float shotY;
    /**
     * Velocity in units per second; fire() gives it length SPEED, and wall bounces only flip the
     * sign of velX.
     */
    float velX;
    float velY;
    /**
     * Reseeded by every startLevel() and also used to draw launcher colours, so replaying a level
     * with the same shots repeats its colours.
     */
    private Random random;
    /**
     * The last window size from resize(), used to scale touches; until resize() runs, touches map
     * one to one onto reference units.
     */
    private float width = GameConfig.referenceWidth;
    private float height = GameConfig.referenceHeight;
    /**
     * These GL objects are made in create() and stay null before it, which is why the rules never
     * touch them.
     */
    private OrthographicCamera camera;
    private ShapeRenderer shapes;
    private SpriteBatch batch;
    private BitmapFont font;

    @Override
    public void create() {
        camera = new OrthographicCamera();
        // Passing false gives a y-up camera, so every draw call flips positions with
        // referenceHeight - y.
        camera.setToOrtho(false, GameConfig.referenceWidth, GameConfig.referenceHeight);
        shapes = new ShapeRenderer();
        batch = new SpriteBatch();
        font = new BitmapFont();
        font.getData().setScale(1.5f);
        // touchUp and keyDown below receive events only after this registration.
        Gdx.input.setInputProcessor(this);
        newGame();
    }

    /** Starts at the stored LastLevel, or GameConfig.startLevel when none is stored. */
    void newGame() {
        score = 0;
        startLevel(Prefs.get().getInteger("LastLevel", GameConfig.startLevel));
    }

    /** Lays out the level's rows from a random seeded by its number, so it always starts the same. */
    void startLevel(int level) {
        this.level = level;
        // Seeding with the level makes both the grid and the first colour repeat exactly.
        random = new Random(level);
        // Starts at three colours and adds one every ten levels, capped by the config and the
        // palette size: level 25 gives 3 + 2 = 5.
        int colours = Math.min(Math.min(GameConfig.bubbleColors, PALETTE.length), 3 + level / 10);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < GameConfig.columns; column++) {
                // Fills only the first START_ROWS rows and only their valid columns, and clears
                // every other cell, which wipes the previous level.
                grid[row][column] = row < START_ROWS && column < columns(row)
                        ? PALETTE[random.nextInt(colours)] : null;
            }
        }
        // Clears any flight, so a restart from land() begins clean, then loads a colour that is
        // present on the new board.
        shot = null;
        next = pickColour();
    }

    /**
     * Even rows hold the full column count; odd rows hold one fewer because of the half-bubble
     * shift.
     */
    static int columns(int row) {
        return row % 2 == 0 ? GameConfig.columns : GameConfig.columns - 1;
    }

    /**
     * For example, row 1 column 0 gives RADIUS + 0 + RADIUS = DIAMETER, halfway between the first
     * two even-row centres.
     */
    static float cellX(int row, int column) {
        return RADIUS + column * DIAMETER + (row % 2) * RADIUS;
    }

    /**
     * The centre of a row, measured downward from the top; the centre of row 0 is one radius below
     * the edge.
     */
    static float cellY(int row) {
        return RADIUS + row * ROW_HEIGHT;
    }

    /** A colour still on the board, or null on an empty one. */
    private Color pickColour() {
        // Identity contains() keeps each colour once, so every colour present is equally likely,
        // however many bubbles carry it.
        Array<Color> present = new Array<>();
        for (Color[] row : grid) {
            for (Color colour : row) {
                if (colour != null && !present.contains(colour, true)) {
                    present.add(colour);
                }
            }
        }
        return present.isEmpty() ? null : present.get(random.nextInt(present.size));
    }

    /** Fires the launcher's bubble toward a point above it. */
    void fire(float x, float y) {
        // A negative dy means the target is above the launcher, since y grows downward.
        float dx = x - LAUNCHER_X;
        float dy = y - LAUNCHER_Y;
        // Ignores a tap while a shot flies, or one aimed less than a radius above the launcher;
        // this also keeps length at least RADIUS, so it is never zero.
        if (next == null || dy > -RADIUS) {
            return;
        }
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // Scales the direction to SPEED: a target 300 left of and 400 above the launcher gives
        // length 500 and velocity (-0.6, -0.8) times SPEED.
        velX = dx / length * SPEED;
        velY = dy / length * SPEED;
        shotX = LAUNCHER_X;
        shotY = LAUNCHER_Y;
        // Moving the colour from next to shot empties the launcher and blocks further shots until
        // land() refills next.
        shot = next;
        next = null;
    }

    /** Moves the shot, bouncing it off the side walls, until it touches a bubble or the top. */
    void update(float delta) {
        // Flies in sub-steps of at most STEP, so a shot cannot jump past a bubble in one frame. A
        // delta of 2.5 STEP runs steps of STEP, STEP and 0.5 STEP, and the loop stops early once
        // land() clears shot.
        for (float left = delta; shot != null && left > 0; left -= STEP) {
            float step = Math.min(left, STEP);
            shotX += velX * step;
            shotY += velY * step;
            if (shotX < RADIUS || shotX > GameConfig.referenceWidth - RADIUS) {
                // Mirrors the overshoot about the line a radius in from the wall: shotX = RADIUS -
                // 3 becomes RADIUS + 3.
                shotX = shotX < RADIUS ? 2 * RADIUS - shotX : 2 * (GameConfig.referenceWidth - RADIUS) - shotX;
                velX = -velX;
            }
            // The centre line of the top row acts as a ceiling, so a shot that meets no bubble
            // still lands in row 0.
            if (shotY <= RADIUS || touchesBoard()) {
                land();
            }
        }
    }

    private boolean touchesBoard() {
        // A shot sticks once it is within 0.85 diameters of a bubble's centre, slightly before the
        // two would touch; comparing squares avoids a square root.
        float reach = DIAMETER * 0.85f;
        int[] cell = nearestCell(true);
        return cell != null && distanceSquared(cell[0], cell[1]) < reach * reach;
    }

    /** The taken or the free cell nearest the shot, as {row, column}, or null when there is none. */
    private int[] nearestCell(boolean taken) {
        int[] nearest = null;
        // Only a strictly smaller distance replaces the best so far, so ties go to the cell
        // scanned first: the upper row, then the left column.
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < columns(row); column++) {
                if ((grid[row][column] != null) == taken && (nearest == null
                        || distanceSquared(row, column) < distanceSquared(nearest[0], nearest[1]))) {
                    nearest = new int[]{row, column};
                }
            }
        }
        return nearest;
    }

    private float distanceSquared(int row, int column) {
        float dx = cellX(row, column) - shotX;
        float dy = cellY(row) - shotY;
        return dx * dx + dy * dy;
    }

    /** Sticks the shot in the nearest free cell, then pops, drops, and ends the level if it is won or lost. */
    private void land() {
        // Snaps to the nearest free cell, which may lie a little off the shot's exact path.
        int[] landed = nearestCell(false);
        int landedRow = landed[0];
        int landedColumn = landed[1];
        // The bubble is placed before marking so that it counts toward its own group of three.
        grid[landedRow][landedColumn] = shot;
        shot = null;

        boolean[][] group = new boolean[ROWS][GameConfig.columns];
        // Floods same-coloured neighbours from the landed cell; three or more of them pop and
        // score.
        if (mark(group, landedRow, landedColumn, grid[landedRow][landedColumn]) >= 3) {
            pop(group, true);
            // Then floods across all colours from every top-row cell, and whatever the flood
            // cannot reach falls and scores like popped bubbles. The pop has to come first, or the
            // popped bubbles would still hold up those below them. This runs only after a pop,
            // because adding a bubble can only join groups, never detach one.
            boolean[][] held = new boolean[ROWS][GameConfig.columns];
            for (int column = 0; column < GameConfig.columns; column++) {
                mark(held, 0, column, null);
            }
            pop(held, false);
        }

        boolean empty = true;
        boolean lost = false;
        for (int row = 0; row < ROWS; row++) {
            for (Color colour : grid[row]) {
                // The board is empty only if every cell is null; the level is lost if any bubble's
                // centre lies below gameOverLineY.
                empty &= colour == null;
                lost |= colour != null && cellY(row) > GameConfig.gameOverLineY;
            }
        }
        // A win moves on, capped at maxLevels, and flushes the level before the ad so a new game
        // resumes there; at maxLevels the last level is replayed.
        if (empty) {
            int nextLevel = Math.min(level + 1, GameConfig.maxLevels);
            Prefs.get().putInteger("LastLevel", nextLevel);
            Prefs.save();
            Ads.instance.show(Ads.AdsType.INTERSTITIAL);
            startLevel(nextLevel);
        } else if (lost) {
            Ads.instance.show(Ads.AdsType.INTERSTITIAL);
            startLevel(level);
        } else {
            // Otherwise the launcher gets a colour that is still on the board.
            next = pickColour();
        }
    }

    /** Takes off the board, for pointsPerBubble each, the bubbles whose mark is the one given. */
    private void pop(boolean[][] marked, boolean mark) {
        // A mark of true pops the flooded group; false pops the cells the flood did not reach.
        // Null cells are skipped, so empty cells never score.
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < GameConfig.columns; column++) {
                if (grid[row][column] != null && marked[row][column] == mark) {
                    grid[row][column] = null;
                    score += GameConfig.pointsPerBubble;
                }
            }
        }
    }

    /**
     * Marks the bubbles joined to a cell, of one colour or, with colour null, of any colour, skipping
     * those already marked; answers how many it marked.
     */
    private int mark(boolean[][] marked, int row, int column, Color colour) {
        // Stops at the edges, including the unused last column of odd rows, at visited or empty
        // cells, and at cells of another colour; the visited check also ends the recursion.
        if (row < 0 || row >= ROWS || column < 0 || column >= columns(row) || marked[row][column]
                || grid[row][column] == null || (colour != null && grid[row][column] != colour)) {
            return 0;
        }
        marked[row][column] = true;
        // Neighbours in the rows above and below sit at column - 1 + shift and column + shift.
        // From row 1 column 0 (shift 1) that means row 0 columns 0 and 1; from row 0 column 2
        // (shift 0), row 1 columns 1 and 2.
        int shift = row % 2;
        return 1 + mark(marked, row, column - 1, colour) + mark(marked, row, column + 1, colour)
                + mark(marked, row - 1, column - 1 + shift, colour) + mark(marked, row - 1, column + shift, colour)
                + mark(marked, row + 1, column - 1 + shift, colour) + mark(marked, row + 1, column + shift, colour);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Screen coordinates grow downward like the game's, so only scaling is needed: on a
        // 240-wide window, x = 215 becomes 215 * referenceWidth / 240.
        float x = screenX * GameConfig.referenceWidth / width;
        float y = screenY * GameConfig.referenceHeight / height;
        // A tap inside the share box runs the share callback; every other tap goes to fire(),
        // which ignores taps that are not aimed upward.
        if (x >= SHARE_X && x <= SHARE_X + SHARE_WIDTH && y >= SHARE_Y && y <= SHARE_Y + SHARE_HEIGHT) {
            GameCallbacks.shareCallback.share();
        } else {
            fire(x, y);
        }
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key closes the app; other keys are left for libGDX to handle.
        if (keycode == Input.Keys.BACK) {
            Gdx.app.exit();
            return true;
        }
        return false;
    }

    @Override
    public void resize(int width, int height) {
        // The camera keeps the reference size, so the drawing stretches to the window and only
        // touches need this size.
        this.width = width;
        this.height = height;
    }

    @Override
    public void render() {
        // Advances the flight by the frame time before drawing, so each frame shows the
        // post-update position.
        update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        float top = GameConfig.referenceHeight;
        shapes.setProjectionMatrix(camera.combined);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.setColor(Color.GRAY);
        // The game-over line is flipped into y-up coordinates as top - gameOverLineY.
        shapes.rectLine(0, top - GameConfig.gameOverLineY, GameConfig.referenceWidth, top - GameConfig.gameOverLineY, 2);
        // Draws an aim line from the launcher to the finger while it is pressed and a bubble is
        // ready, converting the position the same way touchUp does.
        if (Gdx.input.isTouched() && next != null) {
            shapes.rectLine(LAUNCHER_X, top - LAUNCHER_Y, Gdx.input.getX() * GameConfig.referenceWidth / width,
                    top - Gdx.input.getY() * GameConfig.referenceHeight / height, 2);
        }
        shapes.setColor(Color.DARK_GRAY);
        // Flips the box: its bottom edge in y-up coordinates is top - SHARE_Y - SHARE_HEIGHT.
        shapes.rect(SHARE_X, top - SHARE_Y - SHARE_HEIGHT, SHARE_WIDTH, SHARE_HEIGHT);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < columns(row); column++) {
                if (grid[row][column] != null) {
                    drawBubble(cellX(row, column), cellY(row), grid[row][column]);
                }
            }
        }
        if (shot != null) {
            drawBubble(shotX, shotY, shot);
        }
        if (next != null) {
            drawBubble(LAUNCHER_X, LAUNCHER_Y, next);
        }
        // The shape renderer is ended before the batch begins, since the two cannot draw at the
        // same time.
        shapes.end();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Score and level are written at the same height as the share label, in the bottom strip.
        font.draw(batch, "Score: " + score + "   Level: " + level, 10f, top - SHARE_Y - 8f);
        font.draw(batch, "SHARE", SHARE_X + 12f, top - SHARE_Y - 8f);
        batch.end();
    }

    private void drawBubble(float x, float y, Color colour) {
        shapes.setColor(colour);
        // Drawn one unit under the radius so neighbouring bubbles show a gap, with y flipped for
        // the camera.
        shapes.circle(x, GameConfig.referenceHeight - y, RADIUS - 1f);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Frees the GL objects made in create(); without create() these fields are null.
        shapes.dispose();
        batch.dispose();
        font.dispose();
    }
}
