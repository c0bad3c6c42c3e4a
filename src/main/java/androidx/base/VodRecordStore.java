package androidx.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jalrezo.home.bean.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history: one VodInfo per source key and video id, in the vodRecord table of
 * {@link AppDatabase}, newest first.
 */
public final class VodRecordStore {

    /** The newest records, at most limit of them. */
    public static List<VodInfo> getRecords(int limit) {
        List<VodInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        try (Cursor cursor = AppDatabase.getInstance().getReadableDatabase().rawQuery(
                "SELECT dataJson FROM vodRecord ORDER BY updateTime DESC LIMIT ?", new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                VodInfo info = gson.fromJson(cursor.getString(0), VodInfo.class);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /** Adds the video to the history, or moves its record to the top with the new data. */
    public static void save(VodInfo info) {
        ContentValues values = new ContentValues();
        values.put("vodId", info.id);
        values.put("sourceKey", info.sourceKey);
        values.put("updateTime", System.currentTimeMillis());
        values.put("dataJson", new Gson().toJson(info));
        AppDatabase.getInstance().getWritableDatabase()
                .insertWithOnConflict("vodRecord", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void delete(String sourceKey, String vodId) {
        AppDatabase.getInstance().getWritableDatabase().delete("vodRecord", "sourceKey = ? AND vodId = ?",
                new String[]{String.valueOf(sourceKey), String.valueOf(vodId)});
    }
}
