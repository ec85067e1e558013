/*
 * Copies a database bundled as a raw resource into the app's data directory and opens it with
 * SQLite. open() builds the target path from DB_PATH and stores what copyAndOpen returns in the
 * database field, which close() later releases. The constructor overwrites the static DB_PATH, so
 * an instance must be built before open() for the path to follow the host's data directory.
 */
package com.velridor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.velridor.hsh.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CityDatabaseLoader
{
	  private SQLiteDatabase database;   
	  /**
	   * Copy chunk size in bytes; one buffer of this size is allocated per copy and each read
	   * fills at most this much of it.
	   */
	  private final int bufferSize = 400000;    
	  /**
	   * With the usual data directory "/data", this gives "/data/data/com.velridor.hsh".
	   */
	  public static String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.velridor.hsh";   
	  private Context context = null;  
	  public CityDatabaseLoader(Context context)
	  {
			this.context = context;   
			// DB_PATH is static, so each new instance rewrites it for every other user of the
			// class as well.
			DB_PATH = context.getApplicationInfo().dataDir; // the same directory, wherever the host keeps it
	  }

	  // Copies the bundled raw database to the given path on first use and opens it.
	  private SQLiteDatabase copyAndOpen(String databaseFileName)   
	  {   
		  File dbFile = new File(databaseFileName);   
		  // The copy runs only when the target file is absent, so an existing file is never
		  // overwritten.
		  if (!dbFile.exists())   
		  {   
			  
		   InputStream inputStream = context.getResources().openRawResource(R.raw.china_city_name);
		   FileOutputStream fileOutputStream = null;
		   try  
		   {   
		    fileOutputStream = new FileOutputStream(databaseFileName);   
		    byte[] buffer = new byte[bufferSize];   
		    int pointer = -1;   
		    // read returns -1 at end of stream; the loop also stops on 0, and only the count
		    // actually read is written each pass.
		    while((pointer = inputStream.read(buffer)) > 0)   
		    {   
		        fileOutputStream.write(buffer, 0, pointer);   
		    }   
		    fileOutputStream.close();   
		    inputStream.close();   
		    return SQLiteDatabase.openOrCreateDatabase(databaseFileName, null);   
		   }   
		   catch (FileNotFoundException e)   
		   {   
			   e.printStackTrace();
			   // Removes a partly written copy so the next call starts the copy over instead of
			   // finding a truncated file.
			   dbFile.delete();
		   }   
		   catch (IOException e)   
		   {   
			   e.printStackTrace();
			   dbFile.delete();
		   }    
		   finally
		   {
			   try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException e) { e.printStackTrace(); }
			   try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		   }
		  }   
		  return database;   
	 }   

		  public final void open()   
		  {  
			  database = copyAndOpen(DB_PATH + "/china_city_name.db");  
		  }
		  
		  public final void close()   
		  {   
			  if (database != null && database.isOpen())   
			  {   
				  database.close();   
			  }   
		  }


}
