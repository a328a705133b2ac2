/*
 * Sends usage events to the server's commonlogs endpoint and, when the DEBUG flag is on, writes
 * error lines to logcat and to an appended text file. logControl and logEvent build a key/value
 * map, and sendLog adds the stored uid and the shared request parameters to it before handing it
 * to HttpClient. The static block creates the log file only when DEBUG is true, and writeToFile is
 * reached only from that same DEBUG branch.
 */
package com.tornevel.haxuan.util;

import android.content.Context;
import android.util.Log;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.CommonLogRequest;
import com.tornevel.haxuan.net.HttpClient;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

public final class AppLogger {
	
	private static boolean DEBUG = false;
	private static String LOG_TAG = "com.tornevel.haxuan";
	private static String LOG_DIR = AppPaths.imageDir;
	private static String LOG_FILE_NAME = "EagleLogs.txt";
	private static File logFile;
	
	static {
		if (DEBUG) {
			File dir = new File(LOG_DIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			logFile = new File(LOG_DIR + File.separator + LOG_FILE_NAME);
			if (!logFile.exists()) {        
			    try {
					logFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// frame of the code that called the public logging method
	private static StackTraceElement callerFrame(){
        StackTraceElement [] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 4 depends on the exact call depth through the stack walk, callerFrame and the
        // public logging method; adding another wrapper layer shifts the result to the wrong
        // frame.
        return stackTraceElements[4];
    }
	
	private static String describeLocation(StackTraceElement element){
		// Produces for example "com.tornevel.haxuan:Foo.bar:42".
		String desc = String.format("%s:%s.%s:%d", 
				LOG_TAG, element.getClassName(), element.getMethodName(), element.getLineNumber());
        return desc;
    }
	
	public static void logControl(Context context, String controlId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("controlId", controlId);
		sendLog(context, map);
	}
	
	public static void logEvent(Context context, String page, String controlId, String controlEvent, String eventStatus, String eventId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		map.put("controlId", controlId);
		map.put("controlEvent", controlEvent);
		map.put("eventStatus", eventStatus);
		map.put("eventId", eventId);
		sendLog(context, map);
	}
	
	public static void sendLog(Context context, HashMap<String, String> map) {
		// This changes the caller's own map, and the common parameters are added after uid, so a
		// same-named key from them overwrites it.
		map.put("uid", Prefs.getString("uid"));
		map.putAll(CommonUtils.getCommonParamsMap(context));
		String url = AppPaths.baseUrl + "commonlogs";
		HttpClient.request(context, url, new CommonLogRequest(), map);
	}
	
    private static void writeToFile(String message) {  
       try {  
    	   // The file is reopened for each message and the pointer moved to its end, so every
    	   // write appends.
    	   RandomAccessFile  logWriter = new RandomAccessFile(logFile.toString(), "rw");  
    	   logWriter.seek(logWriter.length()); 
           // Re-reading the UTF-8 bytes as ISO-8859-1 gives one char per byte, and writeBytes
           // keeps each char's low byte, so the file receives the exact UTF-8 bytes.
           logWriter.writeBytes("time:" + System.currentTimeMillis() + "ms " + new String(message.getBytes("utf-8"),"ISO8859_1") + "\n\n");
           logWriter.close();
       }
       catch (IOException e) {  
          e.printStackTrace();
       }
    }

	public static void logError(String tag, String message) {
		if(DEBUG){
			String logMessage = describeLocation(callerFrame()) + ">" + message;
			Log.e(tag, logMessage);
			writeToFile(tag + "-->" + describeLocation(callerFrame()) + ">" + message);
		}
	}

}
