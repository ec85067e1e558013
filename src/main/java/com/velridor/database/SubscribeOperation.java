/*
 * Caches subscribe rows: saveAll inserts only records whose OID is not stored yet, and deleteByUid
 * removes one user's rows. All methods are static and use the context set by getInstance, which
 * must run first. findByOid and insertSubscribe work on the database handle passed in by saveAll,
 * so every lookup and insert shares one connection and one transaction. Only saveAll and
 * deleteByUid open and close the database themselves.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velridor.model.SubseribeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 对subscribe表的一些操作
 */
public final class SubscribeOperation
{
    private static SubscribeOperation instance;
    /**
     * Null until getInstance runs; while null, openDatabase returns null and each public operation
     * fails inside its try block.
     */
    private static Context context;

    public static SubscribeOperation getInstance(Context context)
    {
        SubscribeOperation.context = context;
        if (instance == null)
        {
            instance = new SubscribeOperation();
        }
        return instance;
    }

    /**
     * Runs on the caller's open database and closes only its own cursor, leaving the connection
     * and transaction to saveAll. Returns null when no row matches or the query throws, which
     * saveAll reads as "not stored yet".
     */
    private static SubseribeInfo findByOid(String oid, SQLiteDatabase db)
    {
        Cursor cursor = null;
        SubseribeInfo result = null;

        try
        {
            // The OID is bound as a query argument rather than pasted into the SQL text.
            cursor = db.rawQuery("SELECT * FROM subscribe WHERE OID = ?", new String[]{oid});

            List<SubseribeInfo> list = cursorToSubscribeList(cursor);
            if (list != null && list.size() > 0)
            {
                result = list.get(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeCursor(cursor);
        }
        return result;
    }

    private static ArrayList<SubseribeInfo> cursorToSubscribeList(Cursor cursor)
    {
        // Stays null for a null or empty cursor, so callers see null rather than an empty list.
        ArrayList<SubseribeInfo> subscribeList = null;

        if (cursor != null && cursor.getCount() != 0)
        {
            subscribeList = new ArrayList<SubseribeInfo>();

            while (cursor.moveToNext())
            {
                SubseribeInfo subscribe = new SubseribeInfo();
                subscribe.setOID(cursor.getString(cursor.getColumnIndexOrThrow("OID")));
                subscribe.setOrderNo(cursor.getString(cursor.getColumnIndexOrThrow("OrderNo")));
                subscribe.setOPWD(cursor.getString(cursor.getColumnIndexOrThrow("OPWD")));
                subscribe.setBID(cursor.getString(cursor.getColumnIndexOrThrow("BID")));
                subscribe.setComName(cursor.getString(cursor.getColumnIndexOrThrow("ComName")));
                subscribe.setOrderTel(cursor.getString(cursor.getColumnIndexOrThrow("OrderTel")));
                subscribe.setUID(cursor.getString(cursor.getColumnIndexOrThrow("UID")));
                subscribe.setUName(cursor.getString(cursor.getColumnIndexOrThrow("UName")));
                subscribe.setUTel(cursor.getString(cursor.getColumnIndexOrThrow("UTel")));
                subscribe.setXFCount(cursor.getString(cursor.getColumnIndexOrThrow("XFCount")));
                subscribe.setORemark(cursor.getString(cursor.getColumnIndexOrThrow("ORemark")));
                subscribe.setIsView(cursor.getString(cursor.getColumnIndexOrThrow("isView")));
                subscribe.setXFDATESTR(cursor.getString(cursor.getColumnIndexOrThrow("XFDATESTR")));
                subscribe.setYouHuiContent(cursor.getString(cursor.getColumnIndexOrThrow("YouHuiContent")));
                subscribe.setAddDate(cursor.getString(cursor.getColumnIndexOrThrow("AddDate")));
                subscribe.setOverDate(cursor.getString(cursor.getColumnIndexOrThrow("OverDate")));
                subscribe.setCheckdate(cursor.getString(cursor.getColumnIndexOrThrow("Checkdate")));

                subscribeList.add(subscribe);
            }
        }

        return subscribeList;
    }

    /**
     根据用户Id删除对应数据
     @param uid uid
     */
    public static void deleteByUid(String uid)
    {
        SQLiteDatabase db = null;
        try
        {
            db = SqliteUtil.openDatabase(context);
            // The UID is bound as an argument; when no row matches, nothing is deleted and nothing
            // is reported to the caller.
            db.execSQL("DELETE FROM subscribe WHERE UID = ?;", new Object[]{uid});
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

    /**
     保存数据
     @param list 数据集合
     */
    public static void saveAll(List<SubseribeInfo> list)
    {
        SQLiteDatabase db = null;
        try
        {
            db = SqliteUtil.openDatabase(context);
            // The lookups and inserts run in one transaction; an exception before
            // setTransactionSuccessful makes endTransaction roll back every insert made by this
            // call.
            db.beginTransaction();
            for (SubseribeInfo rs : list)
            {
                // The lookup sees rows inserted earlier in the same loop, so if the list holds two
                // records with OID "A", only the first is inserted.
                if (findByOid(rs.getOID(), db) == null)
                {
                    // Its boolean result is ignored; a failed insert is left out and the loop
                    // moves on to the next record.
                    insertSubscribe(rs, db);
                }
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // No transaction was begun when openDatabase returned null, so endTransaction is
            // skipped.
            if (db != null)
            {
                db.endTransaction();
            }
            SqliteUtil.closeDatabase(db);
        }
    }

    private static boolean insertSubscribe(SubseribeInfo subscribe, SQLiteDatabase db)
    {
        boolean succeed = false;

        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("OID", subscribe.getOID());
            contentValues.put("OrderNo", subscribe.getOrderNo());
            contentValues.put("OPWD", subscribe.getOPWD());
            contentValues.put("BID", subscribe.getBID());
            contentValues.put("ComName", subscribe.getComName());
            contentValues.put("OrderTel", subscribe.getOrderTel());
            contentValues.put("UID", subscribe.getUID());
            contentValues.put("UName", subscribe.getUName());
            contentValues.put("UTel", subscribe.getUTel());
            contentValues.put("XFCount", subscribe.getXFCount());
            contentValues.put("ORemark", subscribe.getORemark());
            contentValues.put("isView", subscribe.getIsView());
            contentValues.put("XFDATESTR", subscribe.getXFDATESTR());
            contentValues.put("YouHuiContent", subscribe.getYouHuiContent());
            contentValues.put("AddDate", subscribe.getAddDate());
            contentValues.put("OverDate", subscribe.getOverDate());
            contentValues.put("Checkdate", subscribe.getCheckdate());

            // insert returns -1 on failure, so a positive row id means the row was written.
            if (db.insert("subscribe", null, contentValues) > 0)
            {
                succeed = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return succeed;
    }
}
