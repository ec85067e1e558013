/*
 * Defines the schema of the app's main SQLite database, hsh_db, creating ten tables the first time
 * the database is opened. SQLiteOpenHelper decides which callback runs: onCreate when no database
 * file exists yet, onUpgrade when the stored version is below DATABASE_VERSION. Each table is
 * built as one create statement in a StringBuilder and executed in turn on the db passed in.
 * onUpgrade alters nothing, so a device that already has the file keeps its existing tables.
 */
package com.velridor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper{
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; a higher value calls
	 * onUpgrade on existing installs, and a lower one hits the default onDowngrade, which throws.
	 */
	private static int DATABASE_VERSION = 22;
	/**
	 * Name of the file in the app's databases directory; it is passed to the helper in the
	 * constructor, so reassigning it later does not move a helper already built.
	 */
	public static String DATABASE_NAME = "hsh_db";
	public DatabaseHelper(Context context) {
		// Opening is lazy: no file is created and onCreate does not run until getReadableDatabase
		// or getWritableDatabase is called.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sbu = null;
		// One try covers every statement, so the first failing execSQL skips all later tables and
		// the exception is only printed.
		try {
			sbu = new StringBuilder();
			// enshrine has no primary key, so identical rows can coexist; UID becomes -1 whenever
			// an insert leaves it out.
			sbu.append("create table ").append("enshrine").append("(")
			.append("DID").append(" text ,")
			.append("UID").append(" int DEFAULT -1,")
			.append("DTypeValueStr").append(" text,")
			.append("BAdress").append(" text,")
			.append("UDNO").append(" text,")
			.append("EvalueDateStr").append(" text,")
			.append("DNO").append(" text,")
			.append("ComName").append(" text,")
			.append("DName").append(" text,")
			.append("DTypeID").append(" text,")
			.append("DValue").append(" text,")
			.append("keyword").append(" text,")
			.append("OriginalCost").append(" text,")
			.append("DiscountPrice").append(" text,")
			.append("StartDate").append(" text,")
			.append("EndDate").append(" text,")
			.append("BannerSrcSamll").append(" text,")
			.append("BannerSrcBig").append(" text,")
			.append("NeedAppointment").append(" text,")
			.append("loc_longitude").append(" text,")
			.append("loc_latitude").append(" text,")
			.append("DownCount").append(" text,")
			.append("MemberUsedCount").append(" text)");
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// The int columns such as StarLevel and UDSateID get INTEGER affinity, so numeric text
			// written to them is stored as an integer.
			sbu.append("create table ").append("myhuiquan").append("(")
			.append("UserID").append(" text,")
			.append("EvalueDateStr").append(" text,")
			.append("UserCount").append(" int,")
			.append("DBusTypeID").append(" int,")
			.append("BID").append(" text,")
			.append("UDID").append(" text,")
			.append("DID").append(" text,")
			.append("BusName").append(" text,")
			.append("Ratings").append(" text,")
			.append("StarLevel").append(" int,")
			.append("UDSateID").append(" int,")

			.append("DName").append(" text,")
			.append("UDNO").append(" text,")
			.append("UDCode").append(" text,")
			.append("Memorandum").append(" text,")
			.append("PicStr").append(" text)");				

			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// An integer primary key with autoincrement aliases the rowid; it is filled on insert,
			// and values freed by deletes are never reused.
			sbu.append("create table ").append("user_info").append("(")
			.append("_id").append(" integer primary key autoincrement,")
			.append("UserID").append(" text,")
			.append("userNo").append(" text,")
			.append("UserMobileNo").append(" text,")
			.append("UserPWD").append(" text,")
			.append("UserNiChen").append(" text,")
			.append("BindMobileNo").append(" text,")
			.append("ContractTel").append(" text,")
			.append("Email").append(" text,")
			.append("QQ").append(" text,")
			.append("PicSrc").append(" text,")
			.append("JiFen").append(" text,")
			.append("RegistDate").append(" text,")
			.append("RegistAddress").append(" text,")
			.append("loc_longitude").append(" text,")
			.append("loc_latitude").append(" text,")
			.append("loc_address").append(" text,")
			.append("lastlogindate").append(" text,")
			.append("isactive").append(" text,")
			.append("WeiXin").append(" text,")
			.append("autologinparame").append(" text,")
			.append("PointValue").append(" text,")
			.append("CoinValue").append(" text,")
			.append("isdel").append(" text)");				
			db.execSQL(sbu.toString());

			sbu = new StringBuilder();
			// indexint is declared text here and in serve_class, so ordering by it compares
			// strings, and 10 sorts before 9.
			sbu.append("create table ").append("area").append("(")
			.append("_id").append(" integer primary key autoincrement,")
			.append("AreaID").append(" text,")
			.append("typeid").append(" text,")
			.append("ParentAreaID").append(" text,")
			.append("AreaName").append(" text,")
			.append("AreaPingYin").append(" text,")
			.append("AreaFirstZiMu").append(" text,")
			.append("ishit").append(" text,")
			.append("indexint").append(" text,")
			.append("isactive").append(" text,")
			.append("Prov").append(" text,")
			.append("City").append(" text,")
			.append("Area").append(" text)");				
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// SQLite has no boolean type, so IsAD, IsBus and isNews get NUMERIC affinity and hold
			// whatever number or text is written.
			sbu.append("create table ").append("serve_class").append("(")
			.append("ClassID").append(" text,")
			.append("ParentClassID").append(" text,")
			.append("ClassName").append(" text,")
			.append("indexint").append(" text,")
			.append("CalssSRC").append(" text,")
			.append("isactive").append(" text,")
			.append("SignID").append(" text,")
			.append("issys").append(" text,")
			.append("IsAD").append(" boolean,")
			.append("IsBus").append(" boolean,")
			.append("DisTypeID").append(" int,")
			.append("isNews").append(" boolean)");		
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// ID is the generated key, while OID is a separate text column with no uniqueness
			// rule.
			sbu.append("create table ").append("subscribe").append("(")
			.append("ID").append(" integer primary key autoincrement,")
			.append("OID").append(" text,")
			.append("OrderNo").append(" text,")
			.append("OPWD").append(" text,")
			.append("BID").append(" text,")
			.append("ComName").append(" text,")
			.append("OrderTel").append(" text,")
			.append("UID").append(" text,")
			.append("UName").append(" text,")
			.append("UTel").append(" text,")
			.append("XFCount").append(" text,")
			.append("ORemark").append(" text,")
			.append("isView").append(" text,")
			.append("XFDATESTR").append(" text,")
			.append("YouHuiContent").append(" text,")
			.append("AddDate").append(" text,")
			.append("OverDate").append(" text,")
			.append("Checkdate").append(" text)");		
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// noti keeps an autoincrement _id alongside a plain integer ID, so the same ID value
			// may appear in several rows.
			sbu.append("create table ").append("noti").append("(")
			.append("_id").append(" integer primary key autoincrement,")
			.append("ID").append(" integer,")
			.append("UserID").append(" text,")
			.append("TitleStr").append(" text,")
			.append("ContractStr").append(" text,")
			.append("PiNo").append(" text,")
			.append("AddUserName").append(" text,")
			.append("AddUID").append(" text,")
			.append("AddTime").append(" text,")
			.append("IsRead").append(" text,")
			.append("isdel").append(" text)");		
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// creditcardID has no UNIQUE constraint; duplicates are kept out only by the lookup
			// CreditcardDao makes before each insert.
			sbu.append("create table ").append("creaditacard_table").append("(")
			.append("ID").append(" integer primary key autoincrement,")
			.append("creditcardID").append(" text,")
			.append("UserID").append(" text,")
			.append("BankName").append(" text,")
			.append("CardNO").append(" text,")
			.append("AccountDay").append(" text,")
			.append("HuanKuanDay").append(" text,")
			.append("isactive").append(" text)");		
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// Each column is its name, its type and a trailing comma, and the last one closes the
			// parenthesis, so about becomes create table about(ID integer primary key
			// autoincrement,AboutContent text,HshUrl text,HshPhone text).
			sbu.append("create table ").append("about").append("(")
			.append("ID").append(" integer primary key autoincrement,")
			.append("AboutContent").append(" text,")
			.append("HshUrl").append(" text,")
			.append("HshPhone").append(" text)");		
			db.execSQL(sbu.toString());
			
			sbu = new StringBuilder();
			// Coordinates are stored as text here, as in enshrine and user_info, so reading them
			// as numbers needs an explicit conversion.
			sbu.append("create table ").append("comm_s").append("(")
			.append("ID").append(" integer primary key autoincrement,")
			.append("BID").append(" text,")
			.append("BNo").append(" text,")
			.append("BMobileNo").append(" text,")
			.append("BPWD").append(" text,")
			.append("BindMobileNo").append(" text,")
			.append("PicSRC").append(" text,")
			.append("YouHuiStr").append(" text,")
			.append("ComName").append(" text,")
			.append("ShortName").append(" text,")
			.append("KeyStr").append(" text,")
			.append("OrderTel").append(" text,")
			.append("BAdress").append(" text,")
			.append("ProvinceID").append(" text,")
			.append("CityID").append(" text,")
			.append("CityAreaID").append(" text,")
			.append("QQ").append(" text,")
			.append("WeiXin").append(" text,")
			.append("WebURL").append(" text,")
			.append("JiaoTongLine").append(" text,")
			.append("BDes").append(" text,")
			.append("RegistDate").append(" text,")
			.append("RegistAddress").append(" text,")
			.append("loc_longitude").append(" text,")
			.append("loc_latitude").append(" text,")
			.append("loc_address").append(" text,")
			.append("LastLoginDate").append(" text,")
			.append("ModifyDate").append(" text,")
			.append("isActive").append(" text,")
			.append("isdel").append(" text,")
			.append("isonline").append(" text,")
			.append("isguanzhu").append(" text,")
			.append("fromid").append(" text)");	
			db.execSQL(sbu.toString());

		} catch (Exception e) {
			// The error stops here, so the caller opening the database sees no exception even when
			// some tables were not created.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs the two versions at error level; no table is altered, added or dropped, so
		// columns added to onCreate reach only installs that create the file anew.
		Log.e("DatabaseHelper", "oldVersion:" + oldVersion + " newVersion" + newVersion);
	
	}
}
