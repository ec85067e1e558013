/*
 * Reads and writes rows of the serve_class table, mapping each row to a ClassModel and back by
 * column name. Every operation is static and opens its own database through SqliteUtil with the
 * context stored by getInstance, so getInstance must run first. queryChildClassesFiltered stores
 * an extra SQL fragment in a shared static field, and queryChildClasses appends that fragment to
 * its WHERE clause; getInstance resets it to empty. Errors are printed and produce a null result
 * or an unchanged table rather than being thrown.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.ClassModel;

import java.util.ArrayList;

/**
 提供serve_class表的一些操作
 */
public final class ServeClassOperation
{
    /**
     * Held only so getInstance has something to return; the operations themselves are static and
     * do not go through it.
     */
    private static ServeClassOperation instance;
    /**
     * Replaced on every getInstance call; while it is null, SqliteUtil.openDatabase returns null
     * and each operation fails inside its try block, returning its empty result.
     */
    private static Context context;

    //用于搜索子项时添加的检索条件
    private static String condition = "";

    /**
     * Besides returning the shared instance, this resets the filter fragment, so a filter set by
     * an earlier filtered search does not carry into queries made after this call.
     */
    public static ServeClassOperation getInstance(Context context)
    {
        ServeClassOperation.context = context;
        condition = "";
        if (instance == null)
        {
            instance = new ServeClassOperation();
        }

        return instance;
    }

    private static ArrayList<ClassModel> cursorToClassList(Cursor cursor)
    {
        // Stays null for a null or empty cursor, so callers get null rather than an empty list and
        // must check for null before using it.
        ArrayList<ClassModel> list = null;

        if (cursor != null && cursor.getCount() != 0)
        {
            ClassModel model;

            list = new ArrayList<ClassModel>();

            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (cursor.moveToNext())
            {
                model = new ClassModel();
                model.setClassID(cursor.getInt(cursor.getColumnIndexOrThrow("ClassID")));
                model.setParentClassID(cursor.getInt(cursor.getColumnIndexOrThrow("ParentClassID")));
                model.setIndexint(cursor.getInt(cursor.getColumnIndexOrThrow("indexint")));
                model.setClassName(cursor.getString(cursor.getColumnIndexOrThrow("ClassName")));
                model.setCalssSRC(cursor.getString(cursor.getColumnIndexOrThrow("CalssSRC")));
                model.setIsactive(cursor.getString(cursor.getColumnIndexOrThrow("isactive")));
                model.setIssys(cursor.getString(cursor.getColumnIndexOrThrow("issys")));
                model.setSignID(cursor.getString(cursor.getColumnIndexOrThrow("SignID")));
                // These flags are stored as integers; any nonzero value, such as 1 or 2, becomes
                // true and only 0 becomes false.
                model.setIsAD(cursor.getInt(cursor.getColumnIndexOrThrow("IsAD")) != 0);
                model.setIsBus(cursor.getInt(cursor.getColumnIndexOrThrow("IsBus")) != 0);
                model.setIsNews(cursor.getInt(cursor.getColumnIndexOrThrow("isNews")) != 0);
                model.setDisTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("DisTypeID")));

                list.add(model);
            }
        }

        return list;
    }

    /**
     查询某个父类号下的子类
     @param parentClassId 父类Id
     @return 子类对象集合
     */
    public static ArrayList<ClassModel> queryChildClasses(String parentClassId)
    {
        ArrayList<ClassModel> list = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String sql;

        try
        {
            db = SqliteUtil.openDatabase(context);

            // The id and the fragment are pasted into the SQL text, so condition must start with a
            // space and a connective; for parent id "5" and condition " AND isactive='1'" the
            // query ends in "WHERE ParentClassID = 5 AND isactive='1'".
            sql = "SELECT distinct * FROM serve_class WHERE ParentClassID = "
                    + parentClassId
                    + condition;
            cursor = db.rawQuery(sql, null);
            list = cursorToClassList(cursor);
        }
        catch (Exception e)
        {
            // Any failure, including a null database from openDatabase, leaves list null for the
            // caller.
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeCursor(cursor);
            SqliteUtil.closeDatabase(db);
        }

        return list;
    }

    /**
     搜索某个父类号下，带检索条件的子类
     @param parentClassId 父类Id
     @param condition 检索条件
     @return 返回子类对象集合
     */
    public static ArrayList<ClassModel> queryChildClassesFiltered(String parentClassId, String condition)
    {
        // The fragment stays in the static field after this returns, so later plain
        // queryChildClasses calls keep applying it until getInstance clears it.
        ServeClassOperation.condition = condition;
        return queryChildClasses(parentClassId);
    }

    public static void deleteAll()
    {
        SQLiteDatabase db = null;

        try
        {
            db = SqliteUtil.openDatabase(context);
            // Removes every row in one statement; an exception is only printed, so the caller
            // cannot tell whether the table was cleared.
            db.execSQL("DELETE FROM serve_class;");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeDatabase(db);
        }
    }

    public static void saveAll(ArrayList<ClassModel> results)
    {
        SQLiteDatabase db = null;

        try
        {
            db = SqliteUtil.openDatabase(context);
            // Grouping the inserts makes them commit together; if anything throws before
            // setTransactionSuccessful, endTransaction in the finally block rolls all of them
            // back.
            db.beginTransaction();//开始事务
            for (ClassModel model : results)
            {
                // The boolean from insertClass is ignored and a failed insert does not throw out
                // of it, so such a row is left out while the others still commit.
                insertClass(model, db);
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Guarded because a null database from openDatabase means no transaction was begun.
            if (db != null)
            {
                db.endTransaction();
            }
            SqliteUtil.closeDatabase(db);
        }
    }

    /**
     * Writes one row on the caller's database without closing it, since saveAll owns the
     * connection and the transaction.
     */
    private static boolean insertClass(ClassModel classModel, SQLiteDatabase db)
    {
        boolean succeed = false;

        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ClassID", classModel.getClassID());
            contentValues.put("ParentClassID", classModel.getParentClassID());
            contentValues.put("ClassName", classModel.getClassName());
            contentValues.put("indexint", classModel.getIndexint());
            contentValues.put("CalssSRC", classModel.getCalssSRC());
            contentValues.put("isactive", classModel.getIsactive());
            contentValues.put("issys", classModel.getIssys());
            contentValues.put("SignID", classModel.getSignID());
            contentValues.put("IsAD", classModel.IsAD);
            contentValues.put("IsBus", classModel.IsBus);
            contentValues.put("isNews", classModel.IsNews);
            contentValues.put("DisTypeID", classModel.DisTypeID);

            // insert returns the new row id, or -1 on failure, so only a positive id counts as
            // success.
            if (db.insert("serve_class", null, contentValues) > 0)
            {
                succeed = true;
            }
        }
        catch (Exception e)
        {
            Log.e("cp", "ServeClassOperation" + "往DB中添加类型实体时出错.." + e.toString());
            e.printStackTrace();
        }

        return succeed;
    }

    /**
     根据ClassID查询Class数据
     @param classId classId
     @return 返回ClassModel实体，如果没有则返回null。
     */
    public static ClassModel getClassById(String classId)
    {
        ClassModel result = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String sql;

        try
        {
            db = SqliteUtil.openDatabase(context);

            // The id is pasted into the SQL text; if several rows share it, only the first one the
            // cursor returns is used.
            sql = "SELECT * FROM serve_class WHERE ClassID = "
                    + classId;
            cursor = db.rawQuery(sql, null);

            ArrayList<ClassModel> list = cursorToClassList(cursor);
            if (list != null && list.size() > 0)
            {
                result = list.get(0);
            }
        }
        catch (Exception e)
        {
            Log.i("cp", "ServeClassOperation" + "从数据库中查出所有分类出错了." + e.toString());
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeCursor(cursor);
            SqliteUtil.closeDatabase(db);
        }

        return result;
    }
}
