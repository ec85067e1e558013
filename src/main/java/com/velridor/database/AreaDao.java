/*
 * Reads, writes and clears rows of the local SQLite area table, mapping them to and from
 * AreaModel. Every public method is static and opens the database with the context stored by
 * getInstance, so getInstance must run first. Each method closes its cursor and database in a
 * finally block. Queries hand their cursor to cursorToArea for one record or cursorToAreas for a
 * list, and a failed read is logged and returns null. saveAreas inserts a whole list inside one
 * transaction.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.AreaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description: 关于地区的数据库的操作 .
 */
public final class AreaDao {
	private static AreaDao instance;
	private static Context context;

	/**
	 * Each call replaces the stored context even when the instance already exists.
	 */
	public static AreaDao getInstance(Context context1) {
		context = context1;
		if (instance == null)
			instance = new AreaDao();
		return instance;
	}

	/**
	 * Returns null when no row matches or reading fails. The name is used as a LIKE pattern, so
	 * any % or _ in it act as wildcards.
	 */
	public static AreaModel getAreaByName(String areaName) {
		AreaModel area = null;
		SQLiteDatabase db=null;
		Cursor cursor=null;
		try {
			db = SqliteUtil.openDatabase(context);
			cursor = db.rawQuery("SELECT * FROM area WHERE AreaName LIKE ?",
					new String[] { String.valueOf(areaName) });
			area = cursorToArea(cursor);
		} catch (Exception e) {
			Log.v("ll", "AreaOperation ---根据AreatID 取得一条数据出错了 ,,, " + e.toString());
			e.printStackTrace();
		} finally{
			SqliteUtil.closeCursor(cursor);
			SqliteUtil.closeDatabase(db);
		}
		return area;
	}

	/**
	 * 
	 * @Description: 从DB 中 获取所有的 行政地区的信息
	 */
	public static List<AreaModel> getAllAreas() {
		// Returns null, not an empty list, when the table is empty or the query fails.
		List<AreaModel> areas = null;
		SQLiteDatabase db = null;
		Cursor cursor=null;
		try {
			db = SqliteUtil.openDatabase(context);
			cursor= db.rawQuery("SELECT * FROM area", null);
			areas = cursorToAreas(cursor);
		} catch (Exception e) {
			Log.e("ll", "AreaOperation ---查询出所有的地区出错.." + e.toString());
		} finally {
			SqliteUtil.closeCursor(cursor);
			SqliteUtil.closeDatabase(db);
		}
		return areas;
	}

	/**
	 * Builds one AreaModel per row, or returns null for a null or empty cursor. AreaID, typeid,
	 * ParentAreaID and indexint are read as text and parsed, so a null or non-numeric value throws
	 * NumberFormatException out to the calling query, which then returns null.
	 */
	private static List<AreaModel> cursorToAreas(Cursor cursor) {
		List<AreaModel> areas = null;
		AreaModel area = null;
		if (cursor != null && cursor.getCount() != 0) {
			areas = new ArrayList<AreaModel>();

			while (cursor.moveToNext()) {
				area = new AreaModel();
				area.setAreaID(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaID"))));
				area.setTypeid(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("typeid"))));
				area.setParentAreaID(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("ParentAreaID"))));
				area.setAreaName(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaName")));
				area.setAreaPingYin(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaPingYin")));
				area.setAreaFirstZiMu(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaFirstZiMu")));
				area.setIshit(cursor.getString(cursor
						.getColumnIndexOrThrow("ishit")));
				area.setIndexint(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("indexint"))));
				area.setIsactive(cursor.getString(cursor
						.getColumnIndexOrThrow("isactive")));
				area.setProv(cursor.getString(cursor
						.getColumnIndexOrThrow("Prov")));
				area.setCity(cursor.getString(cursor
						.getColumnIndexOrThrow("City")));
				area.setArea(cursor.getString(cursor
						.getColumnIndexOrThrow("Area")));
				areas.add(area);
			}
			Log.i("ll",
					"AreaOperation ---到DB中去查出来的地区的实体..数量.." + areas.size());
		}
		return areas;
	}

	public static void saveAreas(List<AreaModel> areas) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			db.beginTransaction();
			// insertArea catches its own exceptions, so a row that fails does not stop the loop,
			// and the transaction still commits the other rows.
			for (AreaModel area : areas) {
				insertArea(area, db);
			}
			// Reached only if the loop finishes; an exception before here, such as a null list,
			// leaves the transaction unmarked, so endTransaction rolls it back.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// db stays null when opening fails, and then there is no transaction to end.
			if (db != null)
				db.endTransaction();
			SqliteUtil.closeDatabase(db);
		}
	}

	/**
	 * Returns true only for a positive row id; insert reports failure as -1, and any exception is
	 * printed and gives false.
	 */
	private static boolean insertArea(AreaModel area, SQLiteDatabase db) {
		boolean flag = false;
		try {
			ContentValues cv = new ContentValues();
			cv.put("AreaID", area.getAreaID());
			cv.put("typeid", area.getTypeid());
			cv.put("ParentAreaID", area.getParentAreaID());
			cv.put("AreaName", area.getAreaName());
			cv.put("AreaPingYin", area.getAreaPingYin());
			cv.put("AreaFirstZiMu", area.getAreaFirstZiMu());
			cv.put("ishit", area.isIshit());
			cv.put("indexint", area.getIndexint());
			cv.put("isactive", area.isIsactive());
			cv.put("Prov", area.getProv());
			cv.put("City", area.getCity());
			cv.put("Area", area.getArea());
			long row = db.insert("area", null, cv);
			if (row > 0) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Walks every row but keeps only the last, so with several matches the final row read is
	 * returned; gives null for a null or empty cursor.
	 */
	private static AreaModel cursorToArea(Cursor cursor) {
		AreaModel area = null;
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				area = new AreaModel();
				area.setAreaID(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaID"))));
				area.setTypeid(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("typeid"))));
				area.setParentAreaID(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("ParentAreaID"))));
				area.setAreaName(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaName")));
				area.setAreaPingYin(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaPingYin")));
				area.setAreaFirstZiMu(cursor.getString(cursor
						.getColumnIndexOrThrow("AreaFirstZiMu")));
				area.setIshit(cursor.getString(cursor
						.getColumnIndexOrThrow("ishit")));
				area.setIndexint(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("indexint"))));
				area.setIsactive(cursor.getString(cursor
						.getColumnIndexOrThrow("isactive")));
				area.setProv(cursor.getString(cursor
						.getColumnIndexOrThrow("Prov")));
				area.setCity(cursor.getString(cursor
						.getColumnIndexOrThrow("City")));
				area.setArea(cursor.getString(cursor
						.getColumnIndexOrThrow("Area")));
			}
		}
		return area;
	}

	/**
	 * 
	 * @Description: 找到三级地址
	 */
	public static List<AreaModel> getTypeThreeAreas() {
		// Follows the same null rules as getAllAreas: an empty match or a failed read gives null.
		List<AreaModel> areas = null;
		SQLiteDatabase db = null;
		Cursor cursor=null;
		try {
			db = SqliteUtil.openDatabase(context);
			cursor= db.rawQuery("SELECT * FROM area WHERE typeid=3 ", null);
			areas = cursorToAreas(cursor);
		} catch (Exception e) {
			Log.e("ll", "AreaOperation ---查询出所有的地区出错.." + e.toString());
			e.printStackTrace();
		} finally{
			SqliteUtil.closeCursor(cursor);
			SqliteUtil.closeDatabase(db);
		}
		return areas;
	}

	/**
	 * Failures are only printed, so callers cannot tell whether the table was cleared.
	 */
	public static void clearAreas() {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			db.execSQL("DELETE FROM area;");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SqliteUtil.closeDatabase(db);
		}
	}
}
