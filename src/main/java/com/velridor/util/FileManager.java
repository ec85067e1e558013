/*
 * File helpers for creating directories, appending text to files and deleting folders recursively.
 * The shared instance is created lazily by getInstance, which also makes sure the log directory on
 * external storage exists. When deleteRecursively gets null, it returns false and appends a line
 * about the failure to a file in that log directory, named by the current time.
 */
package com.velridor.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileManager {
	
	private String externalRoot = Environment.getExternalStorageDirectory() + "/";

	/**
	 * 错误日志目录
	 */
	public static final String logDir = Environment.getExternalStorageDirectory().getPath() + "/HSHLOG/";
	
	private static FileManager instance;
	
	public static FileManager getInstance() {
		// 创建日志目录
		File directory = new File(logDir);
		// Runs on every call, not only the first, so the log directory is made again if it was
		// removed.
		if(directory.exists() == false) {
			directory.mkdirs();
		}
		if (instance == null) {
			instance = new FileManager();
		}
		return instance;
	}
	
	
	/**
	 * 创建目录 可以递归生成
	 * @param filePath
	 * @return
	 */
	public static boolean createDirectory(String filePath){
		// A null path returns false. An existing path returns true even if it is a file. Otherwise
		// the result is whatever mkdirs returns.
		if(filePath == null){
			return false;
		}
		File file = new File(filePath);
		if (file.exists()) {
			return true;
		}
		return file.mkdirs();
		
	}
	
	/**
	 * 写文件
	 * @param fileName
	 * @param message
	 */
	private static boolean appendToFile(String fileName,String message){
		// A null or empty name or message writes nothing and returns false.
		if(fileName == null || message == null || fileName.length() <= 0 || message.length() <= 0){
			return false;
		}
		try {
			File file = new File(fileName);
			if(! file.exists()){
				if(file.createNewFile() == false){
					return false;
				}
			}
			// FileWriter is opened in append mode, so each call adds to the end of the file. Any
			// IOException gives false.
			BufferedWriter bw = new BufferedWriter(
		            new FileWriter(file, true));
			try {
				bw.write(message);
				bw.flush();
			} finally {
				bw.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	public static void createFileDir(String filePath) {
		String sdCardRoot = new String("");// sd卡路径
		String dir = "";
		// Adding the File to the string gives its path, so sdCardRoot is never null here.
		sdCardRoot += Environment.getExternalStorageDirectory();
		if (sdCardRoot == null || sdCardRoot.equals("")) {
			sdCardRoot = "";

		}
		// The root has no trailing slash, so filePath needs a leading one. For example, filePath
		// "/app" under root "/r" gives "/r/app/file".
		dir = sdCardRoot + filePath + "/file";
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	
	
	/**
	 * 递归删除文件夹
	 * @param filePath 如果是文件夹，filePath值为文件夹路径。如果是文件，filePath值为文件的绝对路径
	 * @return  删除成功返回true，路径为空或不存在返回false
	 */
	public final boolean deleteRecursively(String filePath) {  
        if (filePath == null) {
        	String dir = logDir;
        	// The file name is the time as yyyyMMddHHmmss plus ".txt", so failures within the same
        	// second append to one file.
        	String time=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        	String fileName =new StringBuilder(time).append(".txt").toString();
        	String filePath1 = dir + fileName;
			FileManager.appendToFile(filePath1,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"**************删除一个目录出错了.filePath 不存在.");
			return false;
        } else {
        	File file = new File(filePath);  
            if (file.exists()) {
                if (file.isDirectory()) {  
                    File[] ff = file.listFiles();  
                    // listFiles returns null for a directory it cannot read, and the loop guard
                    // then skips the children.
                    for (int i = 0; ff != null && i < ff.length; i++) {  
                        if (ff[i].isDirectory()) {  
                            // Subdirectories are handled by recursion. The result of each delete
                            // is not checked, so true only means the path existed.
                            deleteRecursively(ff[i].getAbsolutePath());  
                        } else {  
                            ff[i].delete();  
                        }  
                    }  
                }  
                // Removed after its contents, because a directory that is not empty cannot be
                // deleted.
                file.delete();  
            } else {
            	return false;
            }
        }
        return true;
    }
	
}
