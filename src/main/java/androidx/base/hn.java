package androidx.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * AI chat history (database "ai_chat_history.db", table messages): e() reads all messages
 * oldest first, f() appends one.
 */
public final class hn extends SQLiteOpenHelper {
    public static final String NAME = "ai_chat_history.db";
    public static final int VERSION = 1;

    public hn(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL,"
                + " content TEXT, msg_type TEXT, tts_text TEXT, timestamp INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** All stored messages, oldest first. */
    public ArrayList<in> e() {
        ArrayList<in> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, type, content, msg_type, tts_text, timestamp FROM messages ORDER BY id ASC", null)) {
            while (cursor.moveToNext()) {
                in message = new in(cursor.getInt(1), cursor.getString(2));
                message.id = cursor.getLong(0);
                message.f = cursor.getString(3);
                message.g = cursor.getString(4);
                message.c = cursor.getLong(5);
                list.add(message);
            }
        }
        return list;
    }

    /** Stores a message and gives it its row id. */
    public void f(in message) {
        ContentValues values = new ContentValues();
        values.put("type", message.a);
        values.put("content", message.b);
        values.put("msg_type", message.f);
        values.put("tts_text", message.g);
        values.put("timestamp", message.c);
        message.id = getWritableDatabase().insert("messages", null, values);
    }
}
