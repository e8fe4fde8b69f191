/*
 * Wraps one SQLite file, goodnight.db, through SQLiteOpenHelper. The helper creates the three
 * tables the first time the file is opened, and each query method asks the helper for the writable
 * database again, which the helper keeps open and reuses. The catlist and favourite wallpaper rows
 * share one column set keyed by pid, so insertItem serves both tables and a repeated pid replaces
 * the old row. Favourite checks, adds and removes all match on that pid.
 */
package app.consent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.GifItem;

import java.util.ArrayList;

/**
 * The app's database: the favourites, the wallpapers cached per category (catlist) and the last
 * remote config (about). Every method opens the database itself when needed.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {
    /**
     * Every value is stored as TEXT, counts and ratings included, matching GifItem's String
     * fields.
     */
    private static final String ITEM_COLUMNS = "(pid TEXT PRIMARY KEY, cid TEXT, cname TEXT, img TEXT, "
            + "img_thumb TEXT, views TEXT, total_rate TEXT, avg_rate TEXT, total_download TEXT, tags TEXT)";

    public FavoriteDatabase(Context context) {
        super(context, "goodnight.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file doesn't exist yet.
        db.execSQL("CREATE TABLE catlist " + ITEM_COLUMNS);
        db.execSQL("CREATE TABLE favourite " + ITEM_COLUMNS);
        // desc is an SQL keyword, so it is quoted here.
        db.execSQL("CREATE TABLE about (name TEXT, logo TEXT, version TEXT, author TEXT, contact TEXT, "
                + "email TEXT, website TEXT, \"desc\" TEXT, developed TEXT, privacy TEXT, ad_pub TEXT, "
                + "ad_banner TEXT, ad_inter TEXT, isbanner TEXT, isinter TEXT, click TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Opens (and on first use creates) the database; a failure throws SQLException.
     */
    public void open() {
        getWritableDatabase();
    }

    public void executeQuery(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor query(String sql) {
        return getWritableDatabase().rawQuery(sql, null);
    }

    /**
     * Stores item in table (catlist or favourite), replacing the row with the same pid.
     */
    public void insertItem(GifItem item, String table) {
        ContentValues values = new ContentValues();
        values.put("pid", item.id);
        values.put("cid", item.categoryId);
        values.put("cname", item.categoryName);
        values.put("img", item.imageUrl);
        values.put("img_thumb", item.thumbUrl);
        values.put("views", item.views);
        values.put("total_rate", item.totalRate);
        values.put("avg_rate", item.avgRate);
        values.put("total_download", item.totalDownload);
        values.put("tags", item.tags);
        // CONFLICT_REPLACE deletes an existing row with the same pid and inserts the new values,
        // so a re-added item is refreshed instead of failing.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isFavourite(String id) {
        // The id is bound as a ? parameter instead of being pasted into the SQL.
        Cursor cursor = getWritableDatabase().rawQuery("select pid from favourite where pid = ?", new String[]{id});
        // pid is the primary key, so the count is 0 or 1.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void addFavourite(GifItem item) {
        insertItem(item, "favourite");
    }

    public void removeFavourite(String id) {
        // Removing a pid that isn't stored deletes nothing and raises no error.
        getWritableDatabase().delete("favourite", "pid = ?", new String[]{id});
    }

    /**
     * The favourites in the order they were added.
     */
    public ArrayList<GifItem> getFavourites() {
        ArrayList<GifItem> list = new ArrayList<>();
        Cursor cursor = getWritableDatabase().rawQuery("select * from favourite", null);
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing;
            // arguments follow GifItem's constructor order.
            list.add(new GifItem(
                    cursor.getString(cursor.getColumnIndexOrThrow("pid")),
                    cursor.getString(cursor.getColumnIndexOrThrow("cid")),
                    cursor.getString(cursor.getColumnIndexOrThrow("cname")),
                    cursor.getString(cursor.getColumnIndexOrThrow("img")),
                    cursor.getString(cursor.getColumnIndexOrThrow("img_thumb")),
                    cursor.getString(cursor.getColumnIndexOrThrow("views")),
                    cursor.getString(cursor.getColumnIndexOrThrow("total_rate")),
                    cursor.getString(cursor.getColumnIndexOrThrow("avg_rate")),
                    cursor.getString(cursor.getColumnIndexOrThrow("total_download")),
                    cursor.getString(cursor.getColumnIndexOrThrow("tags"))));
        }
        // The cursor is closed here; callers get a fresh list built from it.
        cursor.close();
        return list;
    }
}
