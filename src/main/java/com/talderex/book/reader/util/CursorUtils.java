/*
 * Wraps Cursor getters so columns are read by name rather than by index. Each call looks the index
 * up again, and getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
 * The cursor must already sit on a row, since every getter reads its current position.
 */
package com.talderex.book.reader.util;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by the column's name.
 */
public class CursorUtils {

    /**
     * Resolves the name on every call, so reading one column across many rows repeats this lookup
     * per row.
     */
    private static int index(Cursor cursor, String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(index(cursor, columnName));
    }

    public static short getShort(Cursor cursor, String columnName) {
        return cursor.getShort(index(cursor, columnName));
    }

    public static int getInt(Cursor cursor, String columnName) {
        return cursor.getInt(index(cursor, columnName));
    }

    public static long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(index(cursor, columnName));
    }

    public static float getFloat(Cursor cursor, String columnName) {
        return cursor.getFloat(index(cursor, columnName));
    }

    public static double getDouble(Cursor cursor, String columnName) {
        return cursor.getDouble(index(cursor, columnName));
    }

    /**
     * SQLite keeps booleans as integers; any non-zero value is true.
     */
    public static boolean getBoolean(Cursor cursor, String columnName) {
        return cursor.getInt(index(cursor, columnName)) != 0;
    }

    public static byte[] getBytes(Cursor cursor, String columnName) {
        return cursor.getBlob(index(cursor, columnName));
    }
}
