package com.evtetra.mentoring.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.data.model.Comment;

import id.zelory.benih.util.Bson;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's SQLite store of consultation chat messages, one row per comment (its JSON, keyed by
 * id, with room and time for queries). Wiped by clear on logout. Consultation.init() must have run.
 */
public final class DataBaseHelper extends SQLiteOpenHelper {
    private static DataBaseHelper instance;

    private DataBaseHelper() {
        super(Consultation.getmApplication(), "qonsumer.db", null, 1);
    }

    public static synchronized DataBaseHelper getInstance() {
        if (instance == null) {
            instance = new DataBaseHelper();
        }
        return instance;
    }

    @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE comments (id TEXT PRIMARY KEY, room_id INTEGER, time INTEGER, json TEXT)");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the comment, or replaces the one with its id. */
    public void saveComment(Comment comment) {
        ContentValues values = new ContentValues();
        values.put("id", comment.getId());
        values.put("room_id", comment.getRoomId());
        values.put("time", comment.getTime() == null ? 0 : comment.getTime().getTime());
        values.put("json", Bson.pluck().getParser().toJson(comment));
        getWritableDatabase().insertWithOnConflict("comments", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The room's comments, oldest first. */
    public List<Comment> getComments(int roomId) {
        List<Comment> comments = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("comments", new String[] {"json"}, "room_id = ?",
                new String[] {String.valueOf(roomId)}, null, null, "time")) {
            while (cursor.moveToNext()) {
                comments.add(Bson.pluck().getParser().fromJson(cursor.getString(0), Comment.class));
            }
        }
        return comments;
    }

    public void clear() {
        getWritableDatabase().delete("comments", null, null);
    }
}
