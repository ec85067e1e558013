/*
 * Keeps the signed-in user's record in the user_info table: saveUser inserts a row, getUser reads
 * it back into a UserInfoModel, and deleteUser empties the table. Every method is static, opens
 * and closes its own database through SqliteUtil, and relies on the context stored by getInstance,
 * so getInstance must be called first. saveUser only adds rows, and getUser returns the last row
 * it reads, so deleteUser is what keeps a single stored user.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.UserInfoModel;

public final class UserOperation
{
    private static UserOperation instance;
    /**
     * Null until getInstance runs; while null, openDatabase returns null and each operation fails
     * inside its try block.
     */
    private static Context context;

    public static UserOperation getInstance(Context context)
    {
        UserOperation.context = context;
        if (instance == null)
        {
            instance = new UserOperation();
        }
        return instance;
    }

    /**
     * Returns null when the table is empty, when the database cannot be opened, or when reading
     * any column throws.
     */
    public static UserInfoModel getUser()
    {
        UserInfoModel result = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = SqliteUtil.openDatabase(context);
            // Reads the whole table with no ORDER BY, so the row order is whatever SQLite returns.
            cursor = db.rawQuery("SELECT * FROM  user_info", null);

            if ((cursor.getCount() != 0) && (cursor != null))
            {
                // Each row builds a new model that replaces the previous one, so with several rows
                // only the last one visited is returned.
                while (cursor.moveToNext())
                {
                    result = new UserInfoModel();

                    // UserID is read as text and parsed; a null or non-numeric value such as "abc"
                    // throws NumberFormatException, which the catch turns into a null result.
                    result.setUserID(Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow("UserID"))));
                    result.setUserNO(cursor.getString(cursor
                            .getColumnIndexOrThrow("userNo")));
                    result.setUserMobileNo(cursor.getString(cursor
                            .getColumnIndexOrThrow("UserMobileNo")));
                    result.setUserPWD(cursor.getString(cursor
                            .getColumnIndexOrThrow("UserPWD")));
                    result.setUserNiChen(cursor.getString(cursor
                            .getColumnIndexOrThrow("UserNiChen")));
                    result.setBindMobileNo(cursor.getString(cursor
                            .getColumnIndexOrThrow("BindMobileNo")));
                    result.setContractTel(cursor.getString(cursor
                            .getColumnIndexOrThrow("ContractTel")));
                    result.setEmail(cursor.getString(cursor
                            .getColumnIndexOrThrow("Email")));
                    result.setQQ(cursor.getString(cursor
                            .getColumnIndexOrThrow("QQ")));
                    result.setWeiXin(cursor.getString(cursor
                            .getColumnIndexOrThrow("WeiXin")));
                    result.setPicSrc(cursor.getString(cursor
                            .getColumnIndexOrThrow("PicSrc")));
                    result.setJiFen(cursor.getString(cursor
                            .getColumnIndexOrThrow("JiFen")));
                    result.setRegistDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("RegistDate")));
                    result.setRegistAddress(cursor.getString(cursor
                            .getColumnIndexOrThrow("RegistAddress")));
                    result.setLoc_longitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("loc_longitude")));
                    result.setLoc_latitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("loc_latitude")));
                    result.setLoc_address(cursor.getString(cursor
                            .getColumnIndexOrThrow("loc_address")));
                    result.setLastlogindate(cursor.getString(cursor
                            .getColumnIndexOrThrow("lastlogindate")));
                    result.setIsactive(cursor.getString(cursor
                            .getColumnIndexOrThrow("isactive")));
                    result.setIsdel(cursor.getString(cursor
                            .getColumnIndexOrThrow("isdel")));
                    result.setautologinparame(cursor.getString(cursor
                            .getColumnIndexOrThrow("autologinparame")));
                    // These two values are written to public fields directly rather than through
                    // setters, matching how saveUser reads them.
                    result.PointValue = cursor.getString(cursor
                            .getColumnIndexOrThrow("PointValue"));
                    result.CoinValue = cursor.getString(cursor
                            .getColumnIndexOrThrow("CoinValue"));
                }
            }
        }
        catch (Exception e)
        {
            // Cleared so that a model filled only partway before the exception is never returned.
            result = null;
            Log.e("cp", "UserOperation ---" + "查询用户实体出错.." + e.toString());
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeCursor(cursor);
            SqliteUtil.closeDatabase(db);
        }
        return result;
    }

    /**
     * Returns true only when insert yields a positive row id; insert returns -1 on failure, and a
     * null database ends in the catch, both giving false.
     */
    public static boolean saveUser(UserInfoModel model)
    {
        SQLiteDatabase db = null;
        boolean succeed = false;

        try
        {
            db = SqliteUtil.openDatabase(context);
            ContentValues contentValues = new ContentValues();
            contentValues.put("UserID", model.getUserID());
            contentValues.put("userNo", model.getUserNO());
            contentValues.put("UserMobileNo", model.getUserMobileNo());
            contentValues.put("UserPWD", model.getUserPWD());
            contentValues.put("UserNiChen", model.getUserNiChen());
            contentValues.put("BindMobileNo", model.getBindMobileNo());
            contentValues.put("ContractTel", model.getContractTel());
            contentValues.put("Email", model.getEmail());
            contentValues.put("QQ", model.getQQ());
            contentValues.put("WeiXin", model.getWeiXin());
            contentValues.put("PicSrc", model.getPicSrc());
            contentValues.put("JiFen", model.getJiFen());
            contentValues.put("RegistDate", model.getRegistDate());
            contentValues.put("RegistAddress", model.getRegistAddress());
            contentValues.put("loc_longitude", model.getLoc_longitude());
            contentValues.put("loc_latitude", model.getLoc_latitude());
            contentValues.put("loc_address", model.getLoc_address());
            contentValues.put("lastlogindate", model.getLastlogindate());
            contentValues.put("isactive", model.getIsactive());
            contentValues.put("isdel", model.getIsdel());
            contentValues.put("autologinparame", model.getautologinparame());
            contentValues.put("PointValue", model.PointValue);
            contentValues.put("CoinValue", model.CoinValue);

            // Adds a new row without removing existing ones, so a later getUser may find more than
            // one row and return only the last.
            if (db.insert("user_info", null, contentValues) > 0)
            {
                succeed = true;
            }
        }
        catch (Exception e)
        {
            Log.e("cp", "UserOperation ---" + "往DB中添加用户实体时出错.." + e.toString());
            e.printStackTrace();
        }
        finally
        {
            SqliteUtil.closeDatabase(db);
        }

        return succeed;
    }

    /**
     * Removes every user row; returns true as soon as the statement runs, even if the table was
     * already empty, and false if opening or executing throws.
     */
    public static boolean deleteUser()
    {
        boolean isLoginOut = false;
        SQLiteDatabase db = null;
        try
        {
            db = SqliteUtil.openDatabase(context);
            db.execSQL("DELETE FROM user_info;");
            isLoginOut = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.i("ll", "UserOperation ---" + "注销用户时出错了.." + e.toString());
        }
        finally
        {
            SqliteUtil.closeDatabase(db);
        }
        return isLoginOut;

    }
}
