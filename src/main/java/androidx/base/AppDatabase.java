package androidx.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrezo.home.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database (file "tvbox"): favourites in table vodCollect, watch history in table
 * vodRecord (the record's VodInfo as JSON in dataJson). One instance for the app.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "tvbox";
    public static final int VERSION = 1;

    private static AppDatabase instance;

    private final CollectDao collectDao = new CollectDao(this);

    public AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase(App.instance);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS vodCollect (id INTEGER PRIMARY KEY AUTOINCREMENT, vodId TEXT,"
                + " sourceKey TEXT, name TEXT, pic TEXT, updateTime INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_vodCollect_sourceKey_vodId ON vodCollect (sourceKey, vodId)");
        db.execSQL("CREATE TABLE IF NOT EXISTS vodRecord (id INTEGER PRIMARY KEY AUTOINCREMENT, vodId TEXT,"
                + " sourceKey TEXT, updateTime INTEGER NOT NULL DEFAULT 0, dataJson TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_vodRecord_sourceKey_vodId ON vodRecord (sourceKey, vodId)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public CollectDao getCollectDao() {
        return collectDao;
    }

    /** Favourites, newest first. */
    public static class CollectDao {
        private final AppDatabase database;

        public CollectDao(AppDatabase database) {
            this.database = database;
        }

        public List<VodCollect> getAll() {
            List<VodCollect> list = new ArrayList<>();
            try (Cursor cursor = database.getReadableDatabase().rawQuery(
                    "SELECT id, vodId, sourceKey, name, pic, updateTime FROM vodCollect ORDER BY updateTime DESC", null)) {
                while (cursor.moveToNext()) {
                    VodCollect item = new VodCollect();
                    item.id = cursor.getLong(0);
                    item.vodId = cursor.getString(1);
                    item.sourceKey = cursor.getString(2);
                    item.name = cursor.getString(3);
                    item.pic = cursor.getString(4);
                    item.updateTime = cursor.getLong(5);
                    list.add(item);
                }
            }
            return list;
        }

        /** Adds a favourite, or refreshes the one with the same source key and video id. */
        public void insert(VodCollect item) {
            ContentValues values = new ContentValues();
            values.put("vodId", item.vodId);
            values.put("sourceKey", item.sourceKey);
            values.put("name", item.name);
            values.put("pic", item.pic);
            values.put("updateTime", item.updateTime);
            database.getWritableDatabase().insertWithOnConflict("vodCollect", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void delete(VodCollect item) {
            database.getWritableDatabase().delete("vodCollect", "sourceKey = ? AND vodId = ?",
                    new String[]{String.valueOf(item.sourceKey), String.valueOf(item.vodId)});
        }
    }
}
