package com.renlelin.data.cache.base;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteProgram;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * What the hand-written *_Impl classes share: binding nullable values, reading nullable numbers,
 * and the JSON type conversion for columns that hold a list or an object.
 */
public final class Converters {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Type type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void bind(SupportSQLiteProgram stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof Number) {
            stmt.bindLong(index, ((Number) value).longValue());
        } else {
            stmt.bindString(index, value.toString());
        }
    }

    public static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
