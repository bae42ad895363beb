/*
 * Static helpers for debug logging and for making folders on external storage. getBasePath makes a
 * temp folder under the storage root, and getRecPath and getApkPath make subfolders inside it.
 * getLoginPath makes a separate hidden folder at the root. Each getter stores the path it built in
 * a static field and returns it. If the card is not mounted or the folder can't be made, it sets
 * that field to null and returns null.
 */
package org.cocos2dx.platform;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 通用辅助类
 */
public class DouzhiUtils extends Application {

	private static DouzhiUtils instance = null;
	
	private DouzhiUtils(){

	}
	
	public static Object getInstance() {
		if (instance == null) {
			instance = new DouzhiUtils();
		}
		return instance; 
	}
	
	// 输出调试信息
	public static void DebugLog(String msg) {
		Log.d("cocos2d-x", "app log -- " + msg);
	}
	/**
	 * 创建目录，已存在时直接返回true
	 * @param path 如果没有就创建
	 */
	public static boolean createPath(String path){
		File mkdir = new File(path);
		if(!mkdir.exists()){
			// mkdir creates only the last folder, so the parent must already exist; that is why
			// getRecPath and getApkPath call getBasePath first.
			if(mkdir.mkdir()){
				Log.d("common tool ","create dir "+path+" succ!");
				return true;
			}else{
				Log.d("common tool ","create dir "+path+" error!");
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断SD卡是否存在，不判断剩余空间是否足够
	 */
	public static boolean hasSdcard(){
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)){
			return true;
		}else{
			return false;
		}	
	}
	
	private static final String loginDir = "/.code/";
	private static final String tempDir = "/mjTemp/"; 
	private static final String recDir = "rec/";
	private static final String apkDir = "apk/";

	private static String tempPath = "";
	private static String recPath = "";
	private static String loginPath = "";
	private static String apkPath = "";

	// 获取尝试存放地址
	public static String getBasePath(){
		if(hasSdcard()&&createPath(tempPath = Environment.getExternalStorageDirectory().getAbsolutePath()+tempDir)){
			return tempPath;
		}
		tempPath=null;
		return tempPath;
	}
	// 尝试存放地址
	public static String getRecPath(){
		String basePath = getBasePath();
		// Example: with the base "<root>/mjTemp/" this gives "<root>/mjTemp/rec/"; the base
		// already ends in a slash, so plain concatenation is enough.
		if(basePath!=null&&basePath.length()!=0&&createPath(recPath = basePath+recDir))
			return recPath;
		
		recPath=null;
		return recPath;
	}
	// 获取存放地址
	public static String getLoginPath(){
		if(hasSdcard()&&createPath(loginPath = Environment.getExternalStorageDirectory().getAbsolutePath()+loginDir)){
			return loginPath;
		}
		
		loginPath=null;
		return loginPath;
	}
	public static String getApkPath(){
		String basePath = getBasePath();
		if(basePath!=null&&basePath.length()!=0&&createPath(apkPath = basePath+apkDir))
			return apkPath;
		
		apkPath=null;
		return apkPath;
	}
		
}
