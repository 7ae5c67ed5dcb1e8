/*
 * Static logger that sends each message to logcat under a level filter. When file logging is on,
 * it also appends a timestamped line to logs.txt in the app's Log directory. init must be called
 * with a Context first, since it creates the file and the date format that log relies on. At init,
 * a file over the size cap is moved to lastLog.txt and replaced. All public overloads reach the
 * private log method with a level char, and logcat lines get a thread, file and line prefix.
 */
package com.selvelix.trafficmove.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

	/**
	 * 10 × 1024 × 1024 = 10,485,760 bytes. The cap is checked only in init, so a single run can
	 * grow the file past it.
	 */
	private static final int MAX_LOG_SIZE = 10 * 1024 * 1024; // bytes
	private static File logFile;
	private static SimpleDateFormat dateFormat;
	private static Boolean enabled = true;
	private static Boolean fileLogEnabled = enabled;
	private static String tag = "WP_LOG";
	private static char logLevel = 'v';
	private static Context context;

	private static File createLogFile() {
		File file;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Uses the app-specific external Log directory when storage is mounted, else a Log
			// folder under internal files; mkdir creates only that last level.
			file = new File(
					context.getExternalFilesDir("Log").getPath() + "/");
		} else {
			file = new File(
					context.getFilesDir().getPath() + "/Log/");
		}
		if (!file.exists()) {
			file.mkdir();
		}

		String path = file.getPath() + "/logs.txt";
		file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				Log.e(tag, "Create log file failure !!! " + e.toString());
			}
		}
		return file;
	}

	private static String getCallerInfo() {
		try {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			if (null == stack) {
				return null;
			}

			// The first frame that is not native, not in Thread and not from Logger.java is taken
			// as the caller. A frame without a file name throws inside the loop, so the catch
			// yields null and the message goes out without a prefix.
			for (int i = 0; i < stack.length; ++i) {
				StackTraceElement e = stack[i];

				// skip native, thread and this caller
				if (e.isNativeMethod()
						|| e.getClassName().equals(Thread.class.getName())
						|| e.getFileName().equals("Logger.java")) {
					continue;
				}

				// Produces text such as "[main(1): Caller.java:42]".
				return "["
						+ Thread.currentThread().getName()
						+ "(" 
						+ Thread.currentThread().getId()
						+ "): "
						+ e.getFileName()
						+ ":" + e.getLineNumber() + "]";
			}
		} catch (Exception e) {
			// IGNORE
		}

		return null;
	}

	private static long getFileSize(File file) {
		FileInputStream fis = null;
		if (file.exists()) {
			try {
				fis = new FileInputStream(file);
				// available() on a local file stream is taken as the file size; a missing file or
				// a failed open gives 0.
				return fis.available();
			} catch (Exception e) {
				Log.e(tag, e.toString());
			} finally {
				if (null != fis) {
					try {
						fis.close();
					} catch (Exception e) {
						// IGNORE
					}
				}
			}
		}
		return 0;
	}

	public static void init(Context context) {
		Logger.context = context;
		if (fileLogEnabled) {
			logFile = createLogFile();
			dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
			long logFileSize = getFileSize(logFile);
			Log.d(tag,"Log max size is: "+ Formatter.formatFileSize(context, MAX_LOG_SIZE));
			Log.i(tag,"log now size is: "+Formatter.formatFileSize(context, logFileSize));
			// Rotation happens only here, at init, when the file already exceeds the cap.
			if (MAX_LOG_SIZE < logFileSize) {
				rotateLogFile();
			}
		}
	}

	private static String prependCallerInfo(String message) {
		String caller = getCallerInfo();
		if (null != caller) {
			return caller + " - " + message;
		}
		return message;
	}

	/** Log call used by callers: outside Logger only this overload is accessible, inside the String builder above wins. */
	public static void prependCallerInfo(Object message) {
		debug(message);
	}

	public static void debug(Object message) {
		// message.toString() means a null message throws NullPointerException before anything is
		// logged.
		log(tag, message.toString(), null, 'd');
	}

	private static void log(String tag, String msg, Throwable e, char level) {
		if (enabled) {
			// With logLevel 'v', every level goes out through its own call. Otherwise a level that
			// does not match falls through to Log.v, so with logLevel 'w' a debug call still
			// prints, as verbose. Info prints as Log.i only when logLevel is 'd' or 'v'.
			if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
				Log.e(tag, prependCallerInfo(msg), e);
			} else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
				Log.w(tag, prependCallerInfo(msg), e);
			} else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
				Log.d(tag, prependCallerInfo(msg), e);
			} else if ('i' == level) {
				if ('d' == logLevel || 'v' == logLevel) {
					Log.i(tag, prependCallerInfo(msg), e);
				} else {
					Log.v(tag, prependCallerInfo(msg), e);
				}
			} else {
				Log.v(tag, prependCallerInfo(msg), e);
			}

			// The file line is written whatever the level filter did, carries the raw message
			// without caller info, and needs dateFormat from init. Locking on Logger.class keeps
			// appends made through log from interleaving.
			if (fileLogEnabled) {
				Date date = new Date(System.currentTimeMillis());
				synchronized (Logger.class) {
					writeToFile(dateFormat.format(date) + ":" + tag + ":" + msg);
				}
			}
		}
	}

	public static void error(Object message) {
		error(tag, message);
	}

	public static void error(String header, Object message) {
		error(header, message, null);
	}

	public static void error(String tag, Object message, Throwable th) {
		// The tag parameter replaces the default WP_LOG tag in both the logcat output and the file
		// line.
		log(tag, message.toString(), th, 'e');
	}

	private static void rotateLogFile() {

		Log.i(tag,"Reset Log File ... ");

		// Any earlier lastLog.txt is deleted first so the rename can take its name; the current
		// file then moves there, and an empty logs.txt is created in its place.
		File oldlog = new File(logFile.getParent() + "/lastLog.txt");
		if (oldlog.exists()) {
			oldlog.delete();
		}
		logFile.renameTo(oldlog);

		try {
			logFile.createNewFile();// and create a new current file and log to
									// it.
		} catch (Exception e) {
			Log.e(tag, "Create log file failure !!! " + e.toString());
		}
	}

	public static void warn(Object message) {
		warn(tag, message);
	}

	public static void warn(String tag, Object message) {
		warn(tag, message, null);
	}

	public static void warn(String tag, Object message, Throwable th) {
		log(tag, message.toString(), th, 'w');
	}

	public static void writeToFile(String info) {

		if (null != logFile && logFile.exists()) {
			BufferedWriter out = null;
			try {
				// Opening in append mode, with a flush and close on each call, puts each line on
				// disk as soon as it is written, at the cost of reopening the file every time.
				out = new BufferedWriter(new FileWriter(logFile, true));
				out.write(info);
				out.write("\r\n");
				out.flush();
			} catch (Exception e) {
				Log.e(tag, "Write failure !!! " + e.toString());
			} finally {
				if (null != out) {
					try {
						out.close();
					} catch (Exception e) {
						// IGNORE
					}
				}
			}
		} else {
			// If the file is gone, this line is dropped, and rotateLogFile recreates an empty
			// logs.txt for later calls.
			Log.e(tag, "Initialization failure !!!");
			rotateLogFile();
		}
	}

	public static void logWarning(Object message) {
		logWarning(tag, message);
	}

	public static void logWarning(String tag, Object message) {
		logWarning(tag, message, null);
	}

	public static void logWarning(String tag, Object message, Throwable th) {
		log(tag, message.toString(), th, 'w');
	}

	public static void verbose(Object message) {
		verbose(tag, message);
	}

	public static void verbose(String tag, Object message) {
		verbose(tag, message, null);
	}

	public static void verbose(String tag, Object message, Throwable th) {
		log(tag, message.toString(), th, 'v');
	}

	public static void logWarn(Object message) {
		logWarn(tag, message);
	}

	public static void logWarn(String tag, Object message) {
		logWarn(tag, message, null);
	}

	public static void logWarn(String tag, Object message, Throwable th) {
		log(tag, message.toString(), th, 'w');
	}
}
