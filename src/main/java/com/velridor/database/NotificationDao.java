/*
 * Stores users' notifications in the local SQLite table noti and reads them back as
 * NotifactionModel objects. queryNotifications hands its cursor to parseNotifications before the
 * finally block closes it. saveNotifications wraps one insertNotification call per model in a
 * single transaction on one shared connection. The other methods update one row's read flag or
 * delete rows by ID or by user. The only shared state is the static context set by getInstance,
 * which must be called before any other method.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.NotifactionModel;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao {

    /**
     * Context
     */
    private static Context context;

    private static NotificationDao instance = null;

    public NotificationDao() {
        super();
    }

    /**
     * Stores the context on every call and creates the instance only on the first.
     */
    public static NotificationDao getInstance(Context context) {
        NotificationDao.context = context;
        if (instance == null) {
            instance = new NotificationDao();
        }
        return instance;
    }

    /**
     * 获取用户在本地存储所有通知信息
     *
     * @param userId
     *         UserId
     *
     * @return List<NotifactionModel> 通知对象集合
     */
    public static List<NotifactionModel> queryNotifications(int userId) {

        SQLiteDatabase db = null;
        Cursor c = null;
        // Rows come newest first by the _id column, and the user id is concatenated into the SQL
        // as an int rather than bound.
        String sql = "SELECT * FROM  noti WHERE UserID = " + userId + " ORDER BY _id DESC ";
        try {
            db = SqliteUtil.openDatabase(context);

            c = db.rawQuery(sql, null);

            Log.i("cp", "NotifaceOperation ---有来查数据了吗?select * from  user_info WHERE UserID = " + userId);
            // Parsing happens inside the try while the cursor is still open; the finally block
            // closes it only after the list is built.
            List<NotifactionModel> listResult = parseNotifications(c);

            return listResult;

        } catch (Exception e) {
            Log.e("cp", "NotifaceOperation ---查询用户实体出错.." + e.toString());
            e.printStackTrace();
        } finally {
            SqliteUtil.closeCursor(c);
            SqliteUtil.closeDatabase(db);
        }
        // Reached only after an exception. parseNotifications also returns null when there are no
        // rows, so callers cannot tell the two cases apart.
        return null;
    }

    /**
     * 将Cursor转为 List<NotifactionModel>
     * @param cursor
     * @return 游标为空或没有数据则返回null
     */
    private static List<NotifactionModel> parseNotifications(Cursor cursor) {
        // Empty results give null rather than an empty list.
        if (cursor == null || cursor.getCount() == 0) {
            return null;
        }

        List<NotifactionModel> listResult = new ArrayList<NotifactionModel>();

        while (cursor.moveToNext()) {
            NotifactionModel inform = new NotifactionModel();

            // ID
            inform.setID(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
            // 用户id
            inform.setUserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserID")));
            // 标题
            inform.setTitleStr(cursor.getString(cursor.getColumnIndexOrThrow("TitleStr")));
            // 内容
            inform.setContractStr(cursor.getString(cursor.getColumnIndexOrThrow("ContractStr")));
            // 编号
            inform.setPiNo(cursor.getString(cursor.getColumnIndexOrThrow("PiNo")));
            // 发送人姓名
            inform.setAddUserName(cursor.getString(cursor.getColumnIndexOrThrow("AddUserName")));
            // 发送人id
            inform.setAddUID(cursor.getInt(cursor.getColumnIndexOrThrow("AddUID")));
            // 发送时间
            inform.setAddTime(cursor.getString(cursor.getColumnIndexOrThrow("AddTime")));

            // 是否已读
            inform.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow("IsRead")));
            // 是否删除
            inform.setIsdel(cursor.getString(cursor.getColumnIndexOrThrow("isdel")));

            listResult.add(inform);
        }
        return listResult;
    }

    /**
     * 根据ID更新通知的已读状态
     */
    public static void markAsRead(int Pid, NotifactionModel item) {

        ContentValues values = new ContentValues();
        // Only item's read flag is used; the row to change is chosen by Pid, not by any ID inside
        // item.
        values.put("IsRead", item.isIsRead());

        String updateID = String.valueOf(Pid);
        SQLiteDatabase db = null;
        try {
            db = SqliteUtil.openDatabase(context);
            // Exceptions are printed and swallowed, and the caller gets no result.
            db.update("noti", values, "ID=?", new String[] {
                updateID
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SqliteUtil.closeDatabase(db);
        }

    }


    /**
     * 将新拉取的实体存入数据库
     *
     * @param list
     *         List<NotifactionModel>实体对象集合
     */
    public static void saveNotifications(List<NotifactionModel> list) {
        SQLiteDatabase db = null;

        try {
            db = SqliteUtil.openDatabase(context);
            // All inserts share this connection and transaction, so they are committed together.
            db.beginTransaction();
            for (NotifactionModel model : list) {
                // insertNotification catches its own exceptions and returns false, so one failed
                // row does not stop the loop or the commit.
                insertNotification(model, db);
            }
            // Without this mark, endTransaction rolls back every insert; an exception before it,
            // such as one from a null list, leaves the table unchanged.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction runs only when a connection was obtained, and it must come before
            // closeDatabase.
            if (db != null) {
                db.endTransaction();
            }
            SqliteUtil.closeDatabase(db);
        }

    }

    /**
     * 将单个实体对象存入数据库
     *
     * @param model
     *         实体对象
     */
    private static boolean insertNotification(NotifactionModel model, SQLiteDatabase db) {
        // Uses the caller's connection and leaves both closing and committing to
        // saveNotifications.
        try {
            Log.i("jl",
                  "往DB中存的实体..." + model.getContractStr() + "uid  " + model.getUserID());
            ContentValues values = new ContentValues();

            // ID
            values.put("ID", model.getID());
            // 用户id
            values.put("UserID", model.getUserID());

            values.put("TitleStr", model.getTitleStr());
            values.put("ContractStr", model.getContractStr());
            values.put("PiNo", model.getPiNo());
            values.put("AddUserName", model.getAddUserName());

            values.put("AddUID", model.getAddUID());
            values.put("AddTime", model.getAddTime());
            values.put("IsRead", model.isIsRead());
            values.put("isdel", model.isIsdel());

            // insert yields -1 on failure, so only a positive row id counts as stored.
            long id = db.insert("noti", null, values);
            if (id > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("cp", "NotifaceOperation ---往DB中添加消息实体时出错.." + e.toString());
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 根据ID删除通知条目
     *
     * @param ItemID
     *         通知ID
     *
     * @return 操作结果
     */
    public static boolean deleteNotification(String ItemID) {

        SQLiteDatabase db = null;
        try {
            db = SqliteUtil.openDatabase(context);
            // Returns true when at least one row with this ID was deleted, and false on no match
            // or an exception.
            int count = db.delete("noti", " ID = ?", new String[] {
                String.valueOf(ItemID)
            });
            if (count > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            SqliteUtil.closeDatabase(db);
        }
    }

    public static void deleteNotificationsByUser(String userId) {
        SQLiteDatabase db = null;
        try {
            db = SqliteUtil.openDatabase(context);
            // The user id is bound as an argument; every notification of that user is removed, and
            // nothing is reported back.
            db.execSQL(" DELETE FROM noti WHERE UserID = ?;", new Object[] { userId });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SqliteUtil.closeDatabase(db);
        }
    }

}
