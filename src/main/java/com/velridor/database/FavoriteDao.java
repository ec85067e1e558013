/*
 * Keeps a user's favorited ads in the local SQLite table enshrine, mapping each row to and from
 * ADInfoModelForList column by column. All methods are static and open the database through
 * SqliteUtil with the context last handed to getInstance. Each closes the database, and any
 * cursor, in a finally block before returning, so getInstance must run before the first call. Rows
 * carry the owner's id in UID: getDidList reads the rows with UID -1 and bindGuestFavorites moves
 * them to a real user id. saveFavorites replaces the table's contents by clearing it and then
 * calling insertFavorite once per item.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADInfoModelForShouCangList;

import java.util.ArrayList;

public final class FavoriteDao {
	
	/**
	 * Shared by every static method; each getInstance call overwrites it, so later queries open
	 * the database with whichever context came last.
	 */
	private static Context context;
	
	private static FavoriteDao instance = null;

	public FavoriteDao() {
		super();
	}
	
	/**
	 * Records the context before the null check, so it is refreshed on every call even though the
	 * instance is created only once.
	 */
	public static FavoriteDao getInstance(Context context) {
		FavoriteDao.context = context;
		if (instance == null) {
			instance = new FavoriteDao();
		}
		return instance;
	}

	/**
	 * 获取用户广告信息列表
	 * @param userId
	 * @return 如果操作成功，则返回用户的广告信息列表对象，否则返回null
	 */
	public static ArrayList<ADInfoModelForList> queryFavorites(int userId) {
		SQLiteDatabase db = null;
		Cursor c = null;
		// The user id is bound as a string argument rather than concatenated, so 7 is passed as
		// "7".
		String sql = "SELECT * FROM enshrine where UID=?";
		try {
			String uidStr = Integer.toString(userId);
			db = SqliteUtil.openDatabase(context);
			c = db.rawQuery(sql, new String[] { uidStr });
			ArrayList<ADInfoModelForList> informs = new ArrayList<ADInfoModelForList>();
			// A query with no matching rows skips the loop and still yields an empty list, so
			// callers see null only when an exception was caught.
			if (c != null && c.getCount() != 0) {
				while (c.moveToNext()) {
					// Each row becomes a new model. NeedAppointment is stored as the text "true"
					// or "false" and read back with Boolean.valueOf, which gives false for any
					// other text, including null.
					ADInfoModelForList inform = new ADInfoModelForList();
					// 广告id
					inform.DID = c.getString(c.getColumnIndexOrThrow("DID"));
					// 广告类型
					inform.DTypeValueStr = c.getString(c
							.getColumnIndexOrThrow("DTypeValueStr"));
					// 地址
					inform.BAdress = c.getString(c
							.getColumnIndexOrThrow("BAdress"));
					// 优惠券编号
					inform.DNO = c.getString(c.getColumnIndexOrThrow("DNO"));
					// 商家名称
					inform.ComName = c.getString(c
							.getColumnIndexOrThrow("ComName"));
					// 标题
					inform.DName = c.getString(c.getColumnIndexOrThrow("DName"));
					// 广告类型ID
					inform.DTypeID = c.getInt(c
							.getColumnIndexOrThrow("DTypeID"));
					// 单价
					inform.DValue = c.getDouble(c
							.getColumnIndexOrThrow("DValue"));
					// 关键字
					inform.keyword = c.getString(c
							.getColumnIndexOrThrow("keyword"));
					// 优惠价
					inform.DiscountPrice = c.getString(c
							.getColumnIndexOrThrow("DiscountPrice"));
					// 原价
					inform.OriginalCost = c.getString(c
							.getColumnIndexOrThrow("OriginalCost"));
					// 开始时间
					inform.StartDate = c.getString(c
							.getColumnIndexOrThrow("StartDate"));
					// 结束时间
					inform.EndDate = c.getString(c
							.getColumnIndexOrThrow("EndDate"));
					// 优惠卷小图
					inform.BannerSrcSamll = c.getString(c
							.getColumnIndexOrThrow("BannerSrcSamll"));
					// 优惠卷大图
					inform.BannerSrcBig = c.getString(c
							.getColumnIndexOrThrow("BannerSrcBig"));
					// 是否需要预约
					inform.NeedAppointment = Boolean.valueOf(c.getString(c
							.getColumnIndexOrThrow("NeedAppointment")));
					// 经度
					inform.loc_longitude = c.getString(c.getColumnIndexOrThrow("loc_longitude"));
					// 纬度
					inform.loc_latitude = c.getString(c.getColumnIndexOrThrow("loc_latitude"));
					//下载量
					inform.DownCount=c.getInt(c.getColumnIndexOrThrow("DownCount"));
					//已使用次数
					inform.MemberUsedCount=c.getInt(c.getColumnIndexOrThrow("MemberUsedCount"));
					//到期时间
					inform.EvalueDateStr = c.getString(c.getColumnIndexOrThrow("EvalueDateStr"));
					// 优惠券编号
					inform.UDNO = c.getString(c.getColumnIndexOrThrow("UDNO"));
					informs.add(inform);
				}
			}
			return informs;
		} catch (Exception e) {
			e.printStackTrace();
			// getColumnIndexOrThrow throws on a missing column, which lands here and discards the
			// whole list rather than returning the rows read so far.
			return null;
		} finally {
			// The cursor is closed before the database it was read from.
			SqliteUtil.closeCursor(c);
			SqliteUtil.closeDatabase(db);
		}
	}

	/**
	 * 保存广告收藏信息到数据库
	 * @param adinfo
	 * @param userId
	 * @return 操作成功则返回true，否则返回false
	 */
	public static boolean insertFavorite(ADInfoModelForList adinfo, int userId) {
		// A null model is rejected before the database is opened.
		if (adinfo == null)
			return false;
		Log.i("gh", "insert" + adinfo.DID);
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			// Column names mirror those read by queryFavorites, and NeedAppointment goes in as
			// String.valueOf of the flag so that queryFavorites can parse it back.
			ContentValues values = new ContentValues();
			//用户id
			values.put("UID", Integer.valueOf(userId));
			// 广告id
			values.put("DID",adinfo.DID);
			// 广告类型
			values.put("DTypeValueStr", adinfo.DTypeValueStr);
			// 地址
			values.put("BAdress", adinfo.BAdress);
			// 优惠券编号
			values.put("DNO", adinfo.DNO);
			// 商家名称
			values.put("ComName", adinfo.ComName);
			// 标题
			values.put("DName", adinfo.DName);
			// 广告类型ID
			values.put("DTypeID", Integer.valueOf(adinfo.DTypeID));
			// 单价
			values.put("DValue", Double.valueOf(adinfo.DValue));
			// 关键字
			values.put("keyword", adinfo.keyword);
			// 原价
			values.put("OriginalCost", adinfo.OriginalCost);
			// 优惠价
			values.put("DiscountPrice", adinfo.DiscountPrice);
			// 开始时间
			values.put("StartDate", adinfo.StartDate);
			// 结束时间
			values.put("EndDate", adinfo.EndDate);
			// 优惠卷小图
			values.put("BannerSrcSamll", adinfo.BannerSrcSamll);
			// 优惠卷大图
			values.put("BannerSrcBig", adinfo.BannerSrcBig);
			// 是否需要预约
			values.put("NeedAppointment", String.valueOf(adinfo.NeedAppointment));
			// 经度
			values.put("loc_longitude", adinfo.loc_longitude);
			// 纬度
			values.put("loc_latitude", adinfo.loc_latitude);
			//下载量
			values.put("DownCount", Integer.valueOf(adinfo.DownCount));
			//已使用次数
			values.put("MemberUsedCount", Integer.valueOf(adinfo.MemberUsedCount));
			// 优惠券编号
			values.put("UDNO", adinfo.UDNO);
			//到期时间
			values.put("EvalueDateStr", adinfo.EvalueDateStr);
			// SQLiteDatabase.insert returns the new row id, or -1 on failure, so only a positive
			// id counts as success.
			long id = db.insert("enshrine", null, values);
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
	 * 根据DID删除收藏
	 * @param DID
	 * @return 操作成功则返回true，否则返回false
	 */
	public static boolean deleteFavorite(String DID) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			// Deletes every row whose DID matches, whichever UID owns it, and reports true when at
			// least one row went.
			int count = db.delete("enshrine", "DID = ?", new String[] { DID });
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
	 * 批量将收藏保存到数据库  
	 * @param listFavo
	 * @param userId
	 * @return 列表为空或操作失败则返回false，否则返回true
	 */
	public static boolean saveFavorites(ArrayList<ADInfoModelForShouCangList> listFavo, int userId) {
		// Null or empty input returns false and leaves the table untouched.
		if (listFavo == null || listFavo.size() <= 0) {
			return false;
		}
		try {
			// Copying happens before the table is cleared, so an exception here, such as one from
			// a null element, returns false with the existing rows intact.
			ArrayList<ADInfoModelForList> listADInfo = new ArrayList<ADInfoModelForList>();
			for (ADInfoModelForShouCangList item : listFavo) {
				ADInfoModelForList itemADInfo = new ADInfoModelForList();
				itemADInfo.BAdress = item.BAdress;
				itemADInfo.BannerSrcBig = item.BannerSrcBig;
				itemADInfo.BannerSrcSamll = item.BannerSrcSamll;
				itemADInfo.ComName = item.ComName;
				itemADInfo.DID = item.DID;
				itemADInfo.DiscountPrice = item.DiscountPrice;
				itemADInfo.DName = item.DName;
				itemADInfo.DNO = item.DNO;
				itemADInfo.DownCount = item.DownCount;
				itemADInfo.DTypeID = item.DTypeID;
				itemADInfo.DTypeValueStr = item.DTypeValueStr;
				itemADInfo.DValue = item.DValue;
				itemADInfo.EndDate = item.EndDate;
				itemADInfo.EvalueDateStr = item.EvalueDateStr;
				itemADInfo.keyword = item.keyword;
				itemADInfo.loc_latitude = item.loc_latitude;
				itemADInfo.loc_longitude = item.loc_longitude;
				itemADInfo.MemberUsedCount = item.MemberUsedCount;
				itemADInfo.NeedAppointment = item.NeedAppointment;
				itemADInfo.OriginalCost = item.OriginalCost;
				itemADInfo.StartDate = item.StartDate;
				itemADInfo.UDNO = item.UDNO;
				listADInfo.add(itemADInfo);
			}
			//清空所有
			SQLiteDatabase db = null;
			// A failure while clearing is swallowed by the inner catch, and the inserts below
			// still run.
			try {
				db = SqliteUtil.openDatabase(context);
				// The condition 1=1 matches every row, so favorites of all UIDs are removed, guest
				// rows with UID -1 included, not just those of userId.
				db.execSQL("DELETE FROM enshrine where 1=1;");
			} catch (Exception e) {
			} finally {
				SqliteUtil.closeDatabase(db);
			}
			// Each item opens and closes its own connection through insertFavorite. Its boolean
			// result is not checked, so the method returns true once the loop finishes even if
			// some inserts returned false.
			for (ADInfoModelForList item : listADInfo) {
				insertFavorite(item, userId);
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	
	}
	
	/**
	 * 将未登陆用户的收藏与登陆用户绑定
	 * @param userId 用户Id
	 * @return 成功则返回绑定的行数
	 */
	public static int bindGuestFavorites(int userId){
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			ContentValues values = new ContentValues();
			values.put("UID", Integer.valueOf(userId));
			// Moves every guest row (UID -1) to userId and returns how many rows changed: 3 guest
			// favorites give 3, none give 0, and an exception gives -1.
			int count=db.update("enshrine", values, "UID = ?", new String[] {"-1"});
			return count;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			SqliteUtil.closeDatabase(db);
		}
	}

	/**
	 * 获取未登陆用户收藏的DID，以逗号分隔
	 * @return 游标为空则返回null
	 */
	public static String  getDidList(){
		SQLiteDatabase db = null;
		Cursor c = null;
		String sql = "SELECT DID FROM enshrine where UID = ? ";
		// Built outside the try so that the catch can return whatever was appended before the
		// failure.
		StringBuffer didSB=new StringBuffer();
		try {
			db = SqliteUtil.openDatabase(context);
			c = db.rawQuery(sql, new String[] { "-1" });
			if (c == null) {
				return null;
			}
			// Each DID is followed by a comma, so DIDs "12" and "34" give "12,34," with a trailing
			// comma, and no guest rows give an empty string.
			while (c.moveToNext()) {
				didSB.append(c.getString(c.getColumnIndexOrThrow("DID"))+",");
			}
			return didSB.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return didSB.toString();
		} finally {
			SqliteUtil.closeCursor(c);
			SqliteUtil.closeDatabase(db);
		}
	}
}
