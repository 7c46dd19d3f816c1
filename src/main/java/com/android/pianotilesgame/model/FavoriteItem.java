/*
 * Wraps one immutable music id, used both as a query result and as the key for a delete.
 */
package com.android.pianotilesgame.model;

/**
 * One row of tbl_favorite, by the music id it marks.
 */
public class FavoriteItem {
    private final int musicId;

    public FavoriteItem(int musicId) {
        this.musicId = musicId;
    }

    public int getMusicId() {
        return musicId;
    }
}
