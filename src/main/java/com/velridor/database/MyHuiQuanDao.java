/*
 * Caches the user's coupons in the local SQLite table myhuiquan, grouped by the state value in
 * UDSateID. Its static methods open the database via SqliteUtil with the context stored by
 * getInstance and close it in finally. saveHuiQuan refreshes one state's rows by deleting them and
 * calling insertHuiQuan once per item. queryMyHuiQuan reads one state back, and deleteHuiQuan
 * removes rows by UDID.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velridor.model.MineHuiQuan;

import java.util.ArrayList;

public final class MyHuiQuanDao {
	/**
	 * Set by getInstance on each call and read by every static method, so getInstance must be
	 * called before any of them.
	 */
	private static Context context;

	private static MyHuiQuanDao instance = null;

	public MyHuiQuanDao() {
		super();
	}

	public static MyHuiQuanDao getInstance(Context context) {
		MyHuiQuanDao.context = context;
		if (instance == null) {
			instance = new MyHuiQuanDao();
		}
		return instance;
	}

	/**
	 * 获取用“我的会券”
	 * 
	 * @param userState
	 *            “我的会券”的状态
	 * @return 如果操作成功，则“我的会券”的对象，否则返回null
	 */
	public static ArrayList<MineHuiQuan> queryMyHuiQuan(int userState) {
		SQLiteDatabase db = null;
		Cursor c = null;
		// Only rows whose UDSateID equals the requested state are returned; the state is bound as
		// text, so 2 is passed as "2".
		String sql = "SELECT * FROM myhuiquan where UDSateID= ?";
		try {
			String userStateStr = Integer.toString(userState);
			db = SqliteUtil.openDatabase(context);
			c = db.rawQuery(sql, new String[] { userStateStr });
			ArrayList<MineHuiQuan> mineHuiQuans = new ArrayList<MineHuiQuan>();
			// No matching rows gives an empty list, not null.
			if (c != null && c.getCount() != 0) {
				while (c.moveToNext()) {
					// UserID is read as text and parsed with Integer.valueOf, so a null or
					// non-numeric value throws NumberFormatException and the catch returns null
					// for the whole query. Ratings round-trips as "true"/"false" text through
					// Boolean.valueOf.
					MineHuiQuan huiQuan = new MineHuiQuan();
					// 用户ID
					huiQuan.UserID = Integer.valueOf(c.getString(c
							.getColumnIndexOrThrow("UserID")));
					// 商家评分
					huiQuan.UserCount=c.getInt(c.getColumnIndexOrThrow("UserCount"));
					// 商家分类ID
					huiQuan.DBusTypeID=c.getInt(c.getColumnIndexOrThrow("DBusTypeID"));
					// 优惠券评价星级
					huiQuan.StarLevel = c.getInt(c
							.getColumnIndexOrThrow("StarLevel"));
					// 优惠券状态信息
					huiQuan.UDSateID = c.getInt(c
							.getColumnIndexOrThrow("UDSateID"));
					// 优惠券到期时间
					huiQuan.EvalueDateStr = c.getString(c
							.getColumnIndexOrThrow("EvalueDateStr"));
					// 商家ID
					huiQuan.BID = c.getString(c.getColumnIndexOrThrow("BID"));
					// 证书ID
					huiQuan.UDID = c.getString(c.getColumnIndexOrThrow("UDID"));
					// 优惠卷ID
					huiQuan.DID = c.getString(c.getColumnIndexOrThrow("DID"));
					// 商家名称
					huiQuan.BusName = c.getString(c
							.getColumnIndexOrThrow("BusName"));
					// 是否评价
					huiQuan.Ratings = Boolean.valueOf(c.getString(c
							.getColumnIndexOrThrow("Ratings")));
					// 优惠卷名称
					huiQuan.DName = c.getString(c.getColumnIndexOrThrow("DName"));
					// 优惠卷编号
					huiQuan.UDNO=c.getString(c.getColumnIndexOrThrow("UDNO"));
					//验证码
					huiQuan.UDCode=c.getString(c.getColumnIndexOrThrow("UDCode"));
					//备注信息
					huiQuan.Memorandum=c.getString(c.getColumnIndexOrThrow("Memorandum"));
					//商家图片
					huiQuan.PicStr=c.getString(c.getColumnIndexOrThrow("PicStr"));
					mineHuiQuans.add(huiQuan);
				}
			}
			return mineHuiQuans;
		} catch (Exception e) {
			e.printStackTrace();
			// null comes back only after an exception, never for an empty result.
			return null;
		} finally {
			SqliteUtil.closeCursor(c);
			SqliteUtil.closeDatabase(db);
		}
	}

	/**
	 * 保存“我的会券”信息到数据库
	 * 
	 * @param huiquan
	 * @return 操作成功则返回true，否则返回false
	 */
	private static boolean insertHuiQuan(MineHuiQuan huiquan) {
		// Private: only saveHuiQuan calls it, once per copied item, and each call opens and closes
		// its own connection.
		if (huiquan == null)
			return false;
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			ContentValues values = new ContentValues();
			// 商家ID
			values.put("BID", huiquan.BID);
			// 商家名称
			values.put("BusName", huiquan.BusName);
			//商家分类
			values.put("DBusTypeID",Integer.valueOf(huiquan.DBusTypeID));
			// 优惠券ID
			values.put("DID", huiquan.DID);
			// 优惠卷名称
			values.put("DName", huiquan.DName);
			// 优惠券到期时间
			values.put("EvalueDateStr", huiquan.EvalueDateStr);
			//优惠券备注信息
			values.put("Memorandum",huiquan.Memorandum);
			//商家图片
			values.put("PicStr", huiquan.PicStr);
			// 是否评价
			values.put("Ratings", String.valueOf(huiquan.Ratings));
			// 优惠券评价星级
			values.put("StarLevel", Integer.valueOf(huiquan.StarLevel));
			// 优惠券编号
			values.put("UDNO", huiquan.UDNO);
			// 验证码
			values.put("UDCode", huiquan.UDCode);
			// 优惠券状态信息
			values.put("UDSateID", Integer.valueOf(huiquan.UDSateID));
			// 证书ID
			values.put("UDID", huiquan.UDID);
			// 商家评分
			values.put("UserCount", Integer.valueOf(huiquan.UserCount));
			// 用户ID
			values.put("UserID", Integer.valueOf(huiquan.UserID));
			// insert gives -1 on failure, so only a positive row id means success.
			long id = db.insert("myhuiquan", null, values);
			if (id > 0) {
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

	/**
	 * 根据UDID删除我的会券        
	 * 
	 * @param UDID
	 * @return 操作成功则返回true，否则返回false
	 */
	public static boolean deleteHuiQuan(String UDID) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			// Removes every row with this UDID regardless of its state, returning true if at least
			// one went.
			int count = db.delete("myhuiquan", "UDID = ?",
					new String[] { UDID });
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

	/**
	 * 批量将我的会券保存到数据库
	 * @param listMyHuiQuan
	 * @param userState
	 * @return 列表为空或操作失败则返回false，否则返回true
	 */
	public static boolean saveHuiQuan(ArrayList<MineHuiQuan> listMyHuiQuan,int userState) {
		// A null or empty list returns false without touching the table.
		if (listMyHuiQuan == null || listMyHuiQuan.size() <= 0) {
			return false;
		}
		try {
			// Copies are made before deleting, so an exception while copying returns false with
			// the stored rows unchanged.
			ArrayList<MineHuiQuan> listhui = new ArrayList<MineHuiQuan>();
			for (MineHuiQuan item : listMyHuiQuan) {
				MineHuiQuan itemQuan=new MineHuiQuan();
				itemQuan.BID=item.BID;
				itemQuan.UserID=item.UserID;
				itemQuan.UDID=item.UDID;
				itemQuan.DID=item.DID;
				itemQuan.StarLevel=item.StarLevel;
				itemQuan.DName=item.DName;
				itemQuan.UserCount=item.UserCount;
				itemQuan.DBusTypeID=item.DBusTypeID;
				itemQuan.UDCode=item.UDCode;
				itemQuan.Memorandum=item.Memorandum;
				itemQuan.PicStr=item.PicStr;
				itemQuan.UDNO=item.UDNO;
				itemQuan.UDSateID=item.UDSateID;
				itemQuan.BusName=item.BusName;
				itemQuan.EvalueDateStr=item.EvalueDateStr;
				itemQuan.Ratings=item.Ratings;
				listhui.add(itemQuan);
			}
			SQLiteDatabase db = null;
			try {
				db = SqliteUtil.openDatabase(context);
				// Only rows whose UDSateID equals userState are cleared, with the int concatenated
				// into the SQL. A failure here is swallowed and the inserts still run.
				db.execSQL("DELETE FROM myhuiquan where UDSateID = "+userState);
			} catch (Exception e) {
			} finally {
				 SqliteUtil.closeDatabase(db);
			}
			// Each copy keeps its own UDSateID, so an item whose state differs from userState is
			// added without rows of its state being cleared. insertHuiQuan results are ignored, so
			// true comes back once the loop ends.
			for (MineHuiQuan item : listhui) {
				insertHuiQuan(item);
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
