/*
 * Animates the board on the view's own message queue: frame calls step every 16 ms while running,
 * and step moves, removes and adds tiles, then redraws. The list keeps tiles from the bottom up,
 * so its first untapped entry is always the next one to hit. Both kinds of loss go through
 * gameOver, which pauses before calling the listener, so the listener must be set before play.
 */
package com.android.pianotilesgame.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The board: four lanes and four rows on screen, one black tile a row, moving down by speed
 * percent of a tile's height each frame. A tap on the lowest untapped tile scores it; a tap on
 * empty space, or a tile that leaves the bottom untapped, ends the game.
 */
public class TileView extends View {
    public interface OnTileListener {
        void onTileTapped();

        void onGameOver();
    }

    private static final int LANES = 4;
    private static final int ROWS = 4;
    private static final long FRAME_MILLIS = 16;

    /** Tiles from the lowest up. */
    private final List<Tile> tiles = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint();
    /**
     * The percent of a tile's height moved per frame: 5 on a 1600 px view (400 px tiles) moves 20
     * px a frame.
     */
    private float speed;
    private boolean running;
    private OnTileListener listener;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
            // step may call gameOver, which clears running, so the loop stops without posting
            // again.
            if (running) postDelayed(this, FRAME_MILLIS);
        }
    };

    private static class Tile {
        final int lane;
        float top;
        boolean tapped;

        Tile(int lane, float top) {
            this.lane = lane;
            this.top = top;
        }
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setOnTileListener(OnTileListener listener) {
        this.listener = listener;
    }

    public void play() {
        running = true;
        // Removing first keeps a single frame loop when play is called twice.
        removeCallbacks(frame);
        postDelayed(frame, FRAME_MILLIS);
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    private float tileHeight() {
        return getHeight() / (float) ROWS;
    }

    private float laneWidth() {
        return getWidth() / (float) LANES;
    }

    private RectF bounds(Tile tile) {
        return new RectF(tile.lane * laneWidth(), tile.top, (tile.lane + 1) * laneWidth(), tile.top + tileHeight());
    }

    private Tile lowestUntapped() {
        for (Tile tile : tiles) {
            if (!tile.tapped) return tile;
        }
        return null;
    }

    /** Where the lowest untapped tile stands, the one the next tap must hit; null if none. */
    public RectF nextTile() {
        Tile next = lowestUntapped();
        return next == null ? null : bounds(next);
    }

    /** Moves every tile down, adds rows above the screen, and ends the game on a missed tile. */
    private void step() {
        boolean missed = false;
        for (Iterator<Tile> iterator = tiles.iterator(); iterator.hasNext(); ) {
            Tile tile = iterator.next();
            tile.top += speed * tileHeight() / 100;
            // A tile is removed only when its top passes the bottom edge, so it stays tappable
            // until it has fully left the screen.
            if (tile.top >= getHeight()) {
                missed |= !tile.tapped;
                iterator.remove();
            }
        }
        // New rows are stacked above the highest tile until one sits fully above the top edge, and
        // on an empty board the first row starts at -tileHeight. With 400 px tiles and the highest
        // top at -380, one row is added at -780.
        float top = tiles.isEmpty() ? 0 : tiles.get(tiles.size() - 1).top;
        while (top > -tileHeight()) {
            top -= tileHeight();
            tiles.add(new Tile(random.nextInt(LANES), top));
        }
        invalidate();
        // Called after invalidate so the final positions are drawn when the game ends.
        if (missed) gameOver();
    }

    private void gameOver() {
        pause();
        listener.onGameOver();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While running, every event is consumed so the rest of the gesture keeps coming here.
        // When stopped, returning false leaves touches to other views.
        if (!running || event.getActionMasked() != MotionEvent.ACTION_DOWN) return running;
        Tile next = lowestUntapped();
        if (next != null && bounds(next).contains(event.getX(), event.getY())) {
            next.tapped = true;
            invalidate();
            listener.onTileTapped();
            return true;
        }
        // A tap on any other tile, whether already tapped or higher up, is ignored; only a tap
        // that hits no tile at all ends the game.
        for (Tile tile : tiles) {
            if (bounds(tile).contains(event.getX(), event.getY())) return true;
        }
        gameOver();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Tile tile : tiles) {
            paint.setColor(tile.tapped ? Color.LTGRAY : Color.BLACK);
            canvas.drawRect(bounds(tile), paint);
        }
    }
}
