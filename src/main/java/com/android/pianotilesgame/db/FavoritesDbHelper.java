/*
 * Stores favorite songs in SQLite as one row per mark; MainActivity's favorite toggle writes them,
 * and getFavoritesByMusicId reads them by music id. Every read or write goes through open(), which
 * lazily opens its own connection by path and reopens it after closeDatabase. Callers may
 * therefore close after each change.
 */
package com.android.pianotilesgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.pianotilesgame.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites table, tbl_favorite: an autoincrement id (the order songs were marked in), the
 * song's title and its music id. The helper's own calls go through a connection of their own, so
 * closeDatabase() leaves open the database that getReadableDatabase() handed out.
 */
public class FavoritesDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE = "tbl_favorite";

    private final Context context;
    private SQLiteDatabase database;

    public FavoritesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; with version 1 there are no upgrade
        // steps, so onUpgrade does nothing.
        db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, title text, music_id integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private SQLiteDatabase open() {
        if (database == null || !database.isOpen()) {
            // Called for its side effect: the helper creates the file and runs onCreate if needed,
            // so the path opened next holds the table.
            getWritableDatabase();
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    public void insert(String title, int musicId) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("music_id", musicId);
        open().insert(TABLE, null, values);
    }

    public List<FavoriteItem> getFavoritesByMusicId(int musicId) {
        List<FavoriteItem> favorites = new ArrayList<>();
        // The id is bound as an argument, and "order by id" returns rows in the order they were
        // inserted, with duplicates coming back as separate items.
        try (Cursor cursor = open().rawQuery("select music_id from " + TABLE + " where music_id = ? order by id", new String[]{String.valueOf(musicId)})) {
            while (cursor.moveToNext()) favorites.add(new FavoriteItem(cursor.getInt(0)));
        }
        return favorites;
    }

    public void delete(FavoriteItem item) {
        // Deletes every row with that music id, so repeated inserts of one song are all removed.
        open().delete(TABLE, "music_id = ?", new String[]{String.valueOf(item.getMusicId())});
    }

    public void closeDatabase() {
        if (database != null) database.close();
    }
}
