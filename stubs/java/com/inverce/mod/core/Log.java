// Stand-in for the unserved com.inverce.mod library: logging to android.util.Log with format arguments, a level filter and a listener.
package com.inverce.mod.core;

import com.inverce.mod.core.interfaces.LogListener;

public class Log {
    private static final String TAG = "Log";
    private static boolean debugMode;
    private static int logLevel = android.util.Log.VERBOSE;
    private static LogListener listener;

    /**
     * In debug mode every message is logged whatever the level.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Messages below this android.util.Log level are dropped.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public static void v(String msg, Object... args) { handleMsg(android.util.Log.VERBOSE, TAG, msg, args); }
    public static void v(String tag, String msg, Object... args) { handleMsg(android.util.Log.VERBOSE, tag, msg, args); }
    public static void d(String msg, Object... args) { handleMsg(android.util.Log.DEBUG, TAG, msg, args); }
    public static void d(String tag, String msg, Object... args) { handleMsg(android.util.Log.DEBUG, tag, msg, args); }
    public static void i(String msg, Object... args) { handleMsg(android.util.Log.INFO, TAG, msg, args); }
    public static void i(String tag, String msg, Object... args) { handleMsg(android.util.Log.INFO, tag, msg, args); }
    public static void w(String msg, Object... args) { handleMsg(android.util.Log.WARN, TAG, msg, args); }
    public static void w(String tag, String msg, Object... args) { handleMsg(android.util.Log.WARN, tag, msg, args); }
    public static void e(String msg, Object... args) { handleMsg(android.util.Log.ERROR, TAG, msg, args); }
    public static void e(String tag, String msg, Object... args) { handleMsg(android.util.Log.ERROR, tag, msg, args); }

    /** Logs the exception as an error. */
    public static void ex(Throwable e) { handleExc(android.util.Log.ERROR, TAG, null, e); }
    public static void ex(String msg, Throwable e) { handleExc(android.util.Log.ERROR, TAG, msg, e); }

    /** Logs the exception as a warning. */
    public static void exs(Throwable e) { handleExc(android.util.Log.WARN, TAG, null, e); }
    public static void exs(String msg, Throwable e) { handleExc(android.util.Log.WARN, TAG, msg, e); }
    public static void exs(String tag, String msg, Throwable e) { handleExc(android.util.Log.WARN, tag, msg, e); }

    /**
     * msg is formatted with args when there are any; a trailing Throwable argument is logged
     * with its stack trace.
     */
    public static void handleMsg(int level, String tag, String msg, Object... args) {
        if (!isLoggable(level)) return;
        String text = format(msg, args);
        Throwable e = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        if (e != null) {
            if (listener != null && listener.handleExc(level, tag, text, e)) return;
            android.util.Log.println(level, String.valueOf(tag), text + '\n' + android.util.Log.getStackTraceString(e));
        } else {
            if (listener != null && listener.handleMsg(level, tag, text)) return;
            android.util.Log.println(level, String.valueOf(tag), text);
        }
    }

    private static void handleExc(int level, String tag, String msg, Throwable e) {
        if (!isLoggable(level)) return;
        if (listener != null && listener.handleExc(level, tag, msg, e)) return;
        android.util.Log.println(level, String.valueOf(tag), (msg != null ? msg + '\n' : "") + android.util.Log.getStackTraceString(e));
    }

    private static boolean isLoggable(int level) {
        return debugMode || level >= logLevel;
    }

    private static String format(String msg, Object... args) {
        if (msg == null) return "null";
        if (args == null || args.length == 0) return msg;
        try {
            return String.format(msg, args);
        } catch (java.util.IllegalFormatException ex) {
            return msg;
        }
    }
}
