/*
 * Reads and writes credit card rows in creaditacard_table, mapping each row to a CreditcardModel.
 * Every public method is static and opens its own connection from the static context through
 * SqliteUtil, closing it in finally. getInstance must have been called first so that context is
 * set. Failures are printed and swallowed, so callers get null or an unchanged table rather than
 * an exception.
 */
package com.velridor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velridor.model.CreditcardModel;

import java.util.ArrayList;
import java.util.List;

public final class CreditcardDao {
	private static Context context;
	/**
	 * Uses the caller's open database and leaves it open; only the cursor is closed here. Returns
	 * the first matching row, or null when none match or the query fails.
	 */
	private static CreditcardModel findById(String creditcardID, SQLiteDatabase db) {
	    Cursor cursor = null;
		try {
			cursor = db.rawQuery(" SELECT * FROM creaditacard_table WHERE creditcardID = ?", new String[]{creditcardID});
			List<CreditcardModel> models = readModels(cursor);
			return models != null&&models.size()>0 ? models.get(0) : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			SqliteUtil.closeCursor(cursor);
		}
	}

	private static List<CreditcardModel> readModels(Cursor cursor) {
		List<CreditcardModel> models = null;
		// Returns null, not an empty list, when the cursor is null or has no rows, so every caller
		// has to check for null.
		if (cursor != null && cursor.getCount() != 0) {
			models = new ArrayList<CreditcardModel>();
			while (cursor.moveToNext()) {
				CreditcardModel model = new CreditcardModel();
				// getColumnIndexOrThrow throws if a column is absent; inside findByUserId that
				// lands in its catch and the method returns null.
				model.setCreditcardID(cursor.getString(cursor.getColumnIndexOrThrow("creditcardID")));
				model.setUserID(cursor.getString(cursor.getColumnIndexOrThrow("UserID")));
				model.setBankName(cursor.getString(cursor.getColumnIndexOrThrow("BankName")));
				model.setCardNO(cursor.getString(cursor.getColumnIndexOrThrow("CardNO")));
				model.setAccountDay(cursor.getString(cursor.getColumnIndexOrThrow("AccountDay")));
				model.setHuanKuanDay(cursor.getString(cursor.getColumnIndexOrThrow("HuanKuanDay")));
				model.setIsactive(cursor.getString(cursor.getColumnIndexOrThrow("isactive")));
				models.add(model);
			}
		}
		return models;
	}
	/**
	 * Returns null both when the user has no cards and when opening or querying fails, so the two
	 * cases look the same to the caller.
	 */
	public static List<CreditcardModel> findByUserId(String userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<CreditcardModel> models = null;
		try {
			db = SqliteUtil.openDatabase(context);
			String sql = "SELECT * FROM creaditacard_table WHERE UserID = ?";
			cursor = db.rawQuery(sql, new String[]{userId});
			models = readModels(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SqliteUtil.closeCursor(cursor);
			SqliteUtil.closeDatabase(db);
		}
		return models;
	}
	public static void update(CreditcardModel model) {
		SQLiteDatabase db = null;
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE creaditacard_table")
		.append(" set UserID =?,")
		.append("BankName =?,")
		.append("CardNO =?,")
		.append("AccountDay =?,")
		.append("HuanKuanDay =?,")
		.append("isactive =? ")
		.append(" WHERE creditcardID =? ");
		try {
			db = SqliteUtil.openDatabase(context);
			// Values bind to the placeholders in order, so creditcardID, used by the WHERE clause,
			// comes last; an id with no row updates nothing and raises no error.
			db.execSQL(
					sql.toString(),
					new Object[] { 
							model.getUserID(), 
							model.getBankName(),
							model.getCardNO(),
							model.getAccountDay(),
							model.getHuanKuanDay(),
							model.getIsactive(),
							model.getCreditcardID()
					});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SqliteUtil.closeDatabase(db);
		}
	}

	public static void insertAll(List<CreditcardModel> models) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			// All inserts share one transaction, which commits in endTransaction only if
			// setTransactionSuccessful was reached. insertIfAbsent catches its own errors, so one
			// failed row does not roll back the others.
			db.beginTransaction();
			for (CreditcardModel model : models) {
				insertIfAbsent(model, db);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
			SqliteUtil.closeDatabase(db);
		}
	}

	/**
	 * A creditcardID that findById already finds is skipped. Returns true only when insert reports
	 * a positive row id, since insert returns -1 on failure.
	 */
	private static boolean insertIfAbsent(CreditcardModel model, SQLiteDatabase db) {
		boolean insertedAndNew = false;
		try {
			if (findById(model.getCreditcardID(),db) == null) {
				ContentValues values = new ContentValues();
				values.put("creditcardID", model.getCreditcardID());
				values.put("UserID", model.getUserID());
				values.put("BankName", model.getBankName());
				values.put("CardNO", model.getCardNO());
				values.put("AccountDay", model.getAccountDay());
				values.put("HuanKuanDay", model.getHuanKuanDay());
				values.put("isactive", model.getIsactive());
				long newId = db.insert("creaditacard_table", null, values); // insert
				if (newId > 0) {
					insertedAndNew = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return insertedAndNew;
	}

	public static void deleteById(String creditcardID) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			db.delete("creaditacard_table", "creditcardID = ? ", new String[]{String.valueOf(creditcardID)});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SqliteUtil.closeDatabase(db);
		}
	}
	public static void deleteByUserId(String userId) {
		SQLiteDatabase db = null;
		try {
			db = SqliteUtil.openDatabase(context);
			// Removes every card of the user in a single statement.
			db.execSQL("DELETE FROM creaditacard_table WHERE UserID =?;", new Object[]{userId});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			SqliteUtil.closeDatabase(db);
		}
	}
	private static CreditcardDao instance;
	/**
	 * Stores co in the static context on every call, even when the instance already exists, so the
	 * latest caller's context is the one all the static methods use.
	 */
	public static CreditcardDao getInstance(Context co) {
		context = co;
		if (instance == null) {
			instance = new CreditcardDao();
		}
		return instance;
	}
}
