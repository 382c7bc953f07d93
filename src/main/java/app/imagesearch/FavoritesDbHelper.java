/*
 * Keeps favourite wallpapers in an SQLite table. Each row holds an image URL, a user name and a
 * page URL under an autoincrement id. SQLiteOpenHelper runs onCreate to build the table the first
 * time the database is opened. isNotSaved looks up one image URL, and getFavorites reads every row
 * back as an ImageItem.
 */
package app.imagesearch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public final class FavoritesDbHelper extends SQLiteOpenHelper {
    /**
     * img_url has no UNIQUE constraint, so the table itself accepts the same URL twice; isNotSaved
     * is the lookup that tells whether a URL is already present.
     */
    private static final String CREATE_TABLE = "create table favwalls(id integer primary key autoincrement,img_url text DEFAULT'',user_name text DEFAULT'',pixa_url text DEFAULT'')";
    private static final int VERSION = 52;
    private static final String TABLE_NAME="favwalls",TB_ID = "id",
            TB_IMG_URL="img_url",TB_USER_NAME="user_name",TB_PIXA_URL="pixa_url";

    public FavoritesDbHelper(Context context) {
        super(context, "fav_photos",null, VERSION);
    }
    @Override
    public final void onCreate(SQLiteDatabase db) {
        Log.d("create",CREATE_TABLE);
        db.execSQL(CREATE_TABLE);

    }
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    public final boolean isNotSaved(String imgUrl){
        SQLiteDatabase database = getWritableDatabase();
        String[] projection={TB_IMG_URL};
        String selection= TB_IMG_URL+" =?";
        String[] compareWith=new String[]{imgUrl};
        String limit="1";
        // Exact match on img_url with the URL bound as a selection argument rather than spliced
        // into SQL, and LIMIT 1, so the count is always 0 or 1.
        Cursor cursor = database.query(TABLE_NAME, projection, selection, compareWith, null, null, null, limit);
        boolean exists=(cursor.getCount()>0);
        cursor.close();
        return !exists;
    }
    public final ArrayList<ImageItem> getFavorites() {
        ArrayList<ImageItem> items=new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                cursor.getInt(cursor.getColumnIndex(TB_ID));
                String imgUrl = cursor.getString(cursor.getColumnIndex(TB_IMG_URL));
                String userName = cursor.getString(cursor.getColumnIndex(TB_USER_NAME));
                String pixaUrl = cursor.getString(cursor.getColumnIndex(TB_PIXA_URL));
                // The query has no ORDER BY, so rows come in whatever order SQLite returns; every
                // ImageItem is built with 0 as its last constructor argument.
                items.add(new ImageItem(imgUrl,userName,pixaUrl,0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

}
