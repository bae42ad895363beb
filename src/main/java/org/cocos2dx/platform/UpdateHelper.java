/*
 * Downloads an update APK on a background thread, with resume support, and reports state to Lua.
 * startUpdateGame stores the Lua handler and calls beginDownApk, which checks the apk folder and
 * card and starts the worker that runs downLoadFile. callbackLua reports only whether the download
 * started, not how it ends. The worker writes into a ".temp" file, renames it when the transfer
 * completes and stamps it with the server's Last-Modified time, which isFileFinished compares
 * later. Callers poll progress and completion through getApkAllSize, getApkDownSize and
 * isReadyForInstall.
 */
package org.cocos2dx.platform;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class UpdateHelper {

	static UpdateHelper instance = null;
	private String filePath;
	public static AppActivity mActivity;
	private String filename, filenametemp;
	/**
	 * Lua function handle. A value of 0 or below means no callback is pending, and callbackLua
	 * resets it to -1 after one use, so each handler fires at most once.
	 */
	public static int mHandlerID = -1;
	private int fileSize = 0, downLoadFileSize = 0;
	/**
	 * Shared completion flags: sendMsg sets them, and UPDATE_MSG_INIT clears both when a new
	 * transfer begins.
	 */
	private static boolean fileIsExist, fileFinish;

	private static final int UPDATE_MSG_INIT = 0;
	private static final int UPDATE_MSG_EXIST = 1;
	private static final int UPDATE_MSG_FINISH = 2;
	private static final int UPDATE_MSG_EXCEP = 3;
	private static final int UPDATE_MSG_NO_MEMCARD = 4;
	private static final int UPDATE_MSG_ERROR_PATH = 5;
	private static final int UPDATE_MSG_ERROR_NET = 6;

	private static String downUrl;
	private static boolean menuCancelUpdate;

	public static void callbackLua(final String result) {
		// 要执行的操作
		Runnable r = new Runnable() {
			public void run() {
				if (mHandlerID > 0) {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mHandlerID, result);
					mHandlerID = -1;
				}
			}
		};
		mActivity.runOnGLThread(r);
	}

	public static void cancelUpdate() {
		DouzhiUtils.DebugLog("cancelUpdate¡ ");
		// Only raises a flag. The download loop checks it after each read and stops, leaving the
		// partial ".temp" file for a later resume; startDownFile clears the flag again.
		menuCancelUpdate = true;
	}

	public static int getApkAllSize() {
		return getInstance().fileSize;
	}

	public static int getApkDownSize() {
		return getInstance().downLoadFileSize;
	}

	public static String getApkFileName(String downloadUrl) {
		UpdateHelper m = getInstance();
		// Takes the text after the last slash, so "a/b/game.apk" gives "game.apk". A string
		// without a slash is returned whole, because lastIndexOf gives -1 and the substring starts
		// at 0.
		m.filename = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
		return m.filename;
	}

	public static UpdateHelper getInstance() {
		if (instance == null) {
			instance = new UpdateHelper();
			menuCancelUpdate = false;
		}
		return instance;
	}

	public static void init(AppActivity mActivity) {
		UpdateHelper.mActivity = mActivity;
	}

	public static boolean isApkFileExist(String downloadUrl) {
		if (getInstance().isFileFinished(downloadUrl, DouzhiUtils.getApkPath())) {
			return true;
		}
		return false;
	}

	public static int isReadyForInstall() {
		if (fileFinish || fileIsExist) {
			return 1;
		}
		return 0;
	}

	/**
	 * Nothing is sent anywhere: each type is logged, and only INIT, EXIST and FINISH change the
	 * shared flags.
	 */
	private void sendMsg(int updateMsgType) {
		switch (updateMsgType) {
		case UPDATE_MSG_INIT:
			DouzhiUtils.DebugLog("UPDATE_MSG_INIT");
			fileIsExist = false;
			fileFinish = false;
			break;

		case UPDATE_MSG_EXIST:
			DouzhiUtils.DebugLog("UPDATE_MSG_EXIST");
			fileIsExist = true;
			break;

		case UPDATE_MSG_FINISH:
			DouzhiUtils.DebugLog("UPDATE_MSG_FINISH");
			fileFinish = true;
			break;

		case UPDATE_MSG_EXCEP:
			DouzhiUtils.DebugLog("UPDATE_MSG_EXCEP");
			break;

		case UPDATE_MSG_NO_MEMCARD:
			DouzhiUtils.DebugLog("UPDATE_MSG_NO_MEMCARD");
			break;

		case UPDATE_MSG_ERROR_PATH:
			DouzhiUtils.DebugLog("UPDATE_MSG_ERROR_PATH");
			break;

		case UPDATE_MSG_ERROR_NET:
			DouzhiUtils.DebugLog("UPDATE_MSG_ERROR_NET");
			break;

		default:
			break;
		}
		return;
	}

	public static void startUpdateGame(String url, int handlerId) {
		mHandlerID = handlerId;
		downUrl = url;
		Log.d("startUpdateGame", "downUrl = " + downUrl);
		int code = getInstance().beginDownApk(downUrl);
		DouzhiUtils.DebugLog("startUpdateGame code = " + code);
		callbackLua("" + code);
	}

	public int beginDownApk(String downLoadUrl) {

		// NO_MEMCARD is the default, kept when a path exists but hasSdcard is false. The method
		// returns 1 only when a worker thread was started.
		int send_msg_type = UPDATE_MSG_NO_MEMCARD;
		filePath = DouzhiUtils.getApkPath();
		if (filePath == null) {
			send_msg_type = UPDATE_MSG_ERROR_PATH;
		} else if (DouzhiUtils.hasSdcard()) {
			startDownFile(downLoadUrl);
			return 1;
		}
		sendMsg(send_msg_type);
		return 0;
	}

	public void downLoadFile(String downLoadUrl, String path) throws IOException {
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		RandomAccessFile rndfile = null;
		HttpURLConnection connection = null;
		filename = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);
		DouzhiUtils.DebugLog("downLoadFile filename = " + filename + ",path:" + path);
		File cacheFile = null, tempCacheFile = null;
		cacheFile = new File(path + filename);
		if (isFileFinished(downLoadUrl, path)) {
			sendMsg(UPDATE_MSG_EXIST);
			return;
		}
		DouzhiUtils.DebugLog("downLoadFile path:" + path);
		// An outdated finished file is removed; the new copy is built in the temp file and renamed
		// to this name at the end.
		if (cacheFile.exists()) {
			cacheFile.delete();
		}
		filenametemp = filename + ".temp";
		tempCacheFile = new File(path + filenametemp);
		tempCacheFile.exists();
		boolean append = false;
		long localfileLength = 0L;
		if (tempCacheFile.exists()) {
			// resume into the existing temp file
			append = true;
			// Bytes already in the temp file set the resume offset, and the seek makes new writes
			// go to the end of the file.
			localfileLength = tempCacheFile.length();
			rndfile = new RandomAccessFile(path + filenametemp, "rw");
			DouzhiUtils.DebugLog(tempCacheFile.getName() + " has " + localfileLength + " bytes ");
			rndfile.seek(rndfile.length());
		} else {
			// create new one
			outputStream = new FileOutputStream(tempCacheFile);
		}
		try {
			URL urlConnect = new URL(downLoadUrl);
			DouzhiUtils.DebugLog("downLoadFile  url:" + downLoadUrl);
			connection = (HttpURLConnection) urlConnect.openConnection();
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.setRequestProperty("User-Agent", "NetFox");
			// Asks for the bytes from the resume offset onward, e.g. "bytes=5000-" after 5000
			// saved bytes. With no temp file this is "bytes=0-", the whole file.
			connection.setRequestProperty("RANGE", "bytes=" + localfileLength + "-");
			connection.connect();
			final long lastModified = connection.getLastModified();
			int status = connection.getResponseCode();
			DouzhiUtils.DebugLog("status : " + status);
			// An error status returns through finally, which still closes the streams, and the
			// temp file is kept.
			if (status >= 400) {
				sendMsg(UPDATE_MSG_ERROR_NET);
				return;
			}
			if (append && status != HttpURLConnection.HTTP_PARTIAL) {
				// the server sent the whole file, not the range: write it over the temp file
				rndfile.setLength(0);
				localfileLength = 0L;
			}
			inputStream = connection.getInputStream();

			// The total is the remaining length plus the bytes already on disk, e.g. 3000 left
			// after 5000 saved gives 8000. An unknown length of -1 on a fresh download gives -1
			// and raises IOException.
			fileSize = (int) (connection.getContentLength() + localfileLength);
			DouzhiUtils.DebugLog("fileSize : " + fileSize);
			if (fileSize <= 0) {
				throw new IOException("can't get file size !");
			}

			if (inputStream == null) {
				throw new RuntimeException("stream is null !");
			}

			byte buf[] = new byte[1024];
			downLoadFileSize = (int) localfileLength;
			sendMsg(UPDATE_MSG_INIT);
			int len;
			do {
				len = inputStream.read(buf);
				if (len == -1) {
					break;
				}
				if (menuCancelUpdate) {
					DouzhiUtils.DebugLog("menuCancelUpdate = true");
					break;
				}
				if (append) {
					rndfile.write(buf, 0, len);
				} else {
					outputStream.write(buf, 0, len);
				}
				downLoadFileSize += len;
			} while (true);
			// len is -1 only when the stream ended, so a cancelled loop leaves the temp file
			// without renaming it.
			if (len == -1) {
				tempCacheFile.renameTo(cacheFile);
				cacheFile.setLastModified(lastModified);
				sendMsg(UPDATE_MSG_FINISH);
			}
		} finally {
			try {
				DouzhiUtils.DebugLog("disconnect !!!");
				if (connection != null) connection.disconnect();
				if (inputStream != null) inputStream.close();
				if (append) {
					rndfile.close();
				} else {
					outputStream.close();
				}
			} catch (Exception e) {
				Log.e("tag", "error: " + e.getMessage(), e);
				sendMsg(UPDATE_MSG_EXCEP);
			}
		}

	}

	public boolean isFileFinished(String downLoadUrl, String path) {
		String filename = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);
		File cacheFile = new File(path + filename);
		if (cacheFile.exists()) {
			try {
				URL url = new URL(downLoadUrl);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();

				final long lastModified = connection.getLastModified();
				// The file counts as finished only when its modification time equals the server's
				// Last-Modified value, which downLoadFile stamped on it; a connection error counts
				// as not finished.
				if (cacheFile.lastModified() == lastModified) {
					connection.disconnect();
					return true;
				}
				connection.disconnect();
				return false;
			} catch (MalformedURLException e) {
				Log.e("tag", "error: " + e.getMessage(), e);
				sendMsg(UPDATE_MSG_EXCEP);
				return false;
			} catch (IOException e) {
				Log.e("tag", "error: " + e.getMessage(), e);
				sendMsg(UPDATE_MSG_EXCEP);
				return false;
			}
		}
		return false;
	}

	public void startDownFile(String downLoadUrl) { // 开始下载
		UpdateHelper.downUrl = downLoadUrl;
		menuCancelUpdate = false;
		// The transfer runs off the calling thread. Its IOExceptions are logged and reported here,
		// because run can't throw them.
		new Thread("Update Activity Thread!") {
			public void run() {
				try {
					DouzhiUtils.DebugLog("start download url = " + downUrl);
					downLoadFile(downUrl, filePath);
				} catch (IOException e) { // 下载异常
					Log.e("tag", "error: " + e.getMessage(), e);
					sendMsg(UPDATE_MSG_EXCEP);
				}
			}
		}.start();
	}
}
