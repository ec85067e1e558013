/*
 * Opens and closes SQLite handles for the operation classes. openDatabase builds a new
 * DatabaseHelper on each call and returns null when the context is null or opening throws, so
 * callers must handle a null database.
 */
package com.velridor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class SqliteUtil
{
    public static synchronized SQLiteDatabase openDatabase(Context context)
    {
        try
        {
            if (context != null)
            {
                return (new DatabaseHelper(context)).getWritableDatabase();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("cp", "SQLiteFactory --- " + " SqliteFactory k中出错.." + e.toString());
        }
        return null;
    }

    public static void closeCursor(Cursor cursor)
    {
        if (cursor != null)
        {
            cursor.close();
        }
    }

    public static void closeDatabase(SQLiteDatabase database)
    {
        if (database != null)
        {
            // Checked first so that a database that is already closed is not closed again.
            if (database.isOpen())
            {
                database.close();
            }
        }
    }
}
