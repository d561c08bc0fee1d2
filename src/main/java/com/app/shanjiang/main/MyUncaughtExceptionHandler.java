/*
 * Catches uncaught exceptions and keeps the handler that was the default when it was constructed.
 * When INNER_STATE is 1 or 2, it appends the stack trace to a local log file and passes the crash
 * on to the earlier handler. In any other state, it shows a toast, sends the trace to two log
 * reporters, notifies MobclickAgent, and then clears all activities and ends the process.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.app.logreport.LogReportAPI;
import com.app.shanjiang.http.HttpEventListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private String dateFormat = "yyyy-MM-dd HH:mm:ss";
	private SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

	private MainApp application;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public MyUncaughtExceptionHandler(MainApp app) {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		application=app;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// The else branch runs both when the crash was handled and when it was not handled but no
		// earlier handler exists.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
        	MainApp.getAppInstance().clearAllActivity();
			android.os.Process.killProcess(android.os.Process.myPid());  
			System.exit(0);
		}
	}

	private boolean handleException(Throwable ex) {
		if(ex==null){
			return false;
		}
		
		// 调试版只保存本地日志,交给默认处理器
		if (MainApp.INNER_STATE == 1 || MainApp.INNER_STATE == 2) {
			final Context context = application.getApplicationContext();
			// Without a context there is no place to write the file, so the crash goes to the
			// earlier handler unlogged.
			if (context == null) {
				return false;
			}
			saveErrorLog(context, ex);
			return false;
		} else {
			// A Toast needs a Looper thread. The crashing thread may not have one, so a new thread
			// prepares a Looper and loops on it for the toast.
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();
					Looper.loop();
				}
			}.start();
			
			HttpEventListener.saveApiRequestLog(null,"APP异常捕获信息" + getStackTrace(ex));
			LogReportAPI.saveCrushLogInfo(ex.getClass().getSimpleName(), "APP异常捕获信息" + getStackTrace(ex));
			MobclickAgent.onKillProcess(application);
			return true;
		}
	}
	
	/**
	 * Prints the trace into a StringWriter and returns its text. The finally block closes the
	 * PrintWriter after that text has been taken.
	 */
	public static String getStackTrace(Throwable throwable)
	   { 
	    StringWriter writer = new StringWriter();
	    PrintWriter printWriter = new PrintWriter(writer);
	    try
	    {
	    throwable.printStackTrace(printWriter);
	    return writer.toString();  
	    }
	    finally
	    {
	    printWriter.close();  
	    }
	  }

	private void saveErrorLog(Context context, Throwable ex) {
		String fileName = "error_log.txt";
		String path = "";
		FileWriter fileWriter = null;
		PrintWriter printWriter = null;
		try {
			// Uses external storage when it is mounted, and the app's internal files directory
			// otherwise.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				path = Environment.getExternalStorageDirectory() + "/sdjj_error_logs/";
			} else {
				path = context.getFilesDir() + "/logs/";
			}
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(path + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}

			// Opened in append mode, so each crash adds a dashed, timestamped header and its trace
			// to the same file.
			fileWriter = new FileWriter(file, true);
			printWriter = new PrintWriter(fileWriter);
			printWriter.println("--------------------" + sdf.format(new Date()) + "---------------------");
			ex.printStackTrace(printWriter);
		} catch (IOException e) {
		} finally {
			if (printWriter != null) {
				printWriter.close();
			}
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
