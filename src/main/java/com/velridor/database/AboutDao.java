/*
 * Reads and replaces the about record in the local SQLite about table. Both static methods use the
 * context stored by getInstance, so getInstance must be called first. Each method opens the
 * database through SqliteUtil and closes it, and any cursor, in a finally block.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.AboutModel;

/**
 * 
  * @Description: 关于我们 数据库的操作 .
 */
public final class AboutDao {
	private static Context context;
	// 单例
	private static AboutDao instance;
	/**
	 * Each call overwrites the shared context, even when the instance already exists.
	 */
	public static AboutDao getInstance(Context context1){
		context=context1;
		if(instance==null)
			instance=new AboutDao();
		return instance;
	}

	public static AboutModel getAbout() {
		AboutModel aboutEntity = null;
		SQLiteDatabase db=null;
		Cursor cursor = null;
		try {
			db = SqliteUtil.openDatabase(context);
			cursor = db.rawQuery("SELECT * FROM about",
					null);
			// With several rows, each one replaces the previous object, so the last row wins; an
			// empty table leaves the result null.
			while (cursor != null && cursor.getCount() != 0
					&& cursor.moveToNext()) {
				aboutEntity = new AboutModel();
				aboutEntity
						.setAboutContent(cursor.getString(cursor
								.getColumnIndexOrThrow("AboutContent")));
				aboutEntity.setHshUrl(cursor.getString(cursor
						.getColumnIndexOrThrow("HshUrl")));
				aboutEntity.setHshPhone(cursor.getString(cursor
						.getColumnIndexOrThrow("HshPhone")));
			}
		} catch (Exception e) {
			// Any failure, such as a missing column, yields null rather than a partly filled
			// object.
			aboutEntity = null;
			e.printStackTrace();
		} finally{
			SqliteUtil.closeCursor(cursor);
			SqliteUtil.closeDatabase(db);
		}
		return aboutEntity;
	}

	public static boolean saveAbout(AboutModel aboutEntity) {
		boolean success = false;
		SQLiteDatabase db =null;
		// 先清除 about 表中的信息
		try {
			db = SqliteUtil.openDatabase(context);
			db.execSQL("DELETE FROM about;");
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			SqliteUtil.closeDatabase(db);
		}
		db = null;
		// The insert opens the database again, and a failed delete above does not stop it.
		try {
			db = SqliteUtil.openDatabase(context);
			ContentValues cv = new ContentValues();
			cv.put("AboutContent", aboutEntity.getAboutContent());
			cv.put("HshPhone", aboutEntity.getHshPhone());
			cv.put("HshUrl", aboutEntity.getHshUrl());
			long row = db.insert("about", null, cv);
			// SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
			// success.
			if (row > 0) {
				success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			SqliteUtil.closeDatabase(db);
		}
		Log.v("ql", "添加 关于我们 信息实体是否成功:" + success);
		return success;
	}

}
