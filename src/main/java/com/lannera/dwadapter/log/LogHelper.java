/*
 * Wraps android.util.Log so a message is written only when Log.isLoggable allows the tag at that
 * level, and prefixes it with caller information read from the current thread's stack trace.
 * Because shouldUseTag returns true, the supplied tag is the one every method logs with, and
 * getCallerClassName is evaluated only if that switch is changed.
 */
package com.lannera.dwadapter.log;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Locale;

/**
 * 日志处理
 *
 */
public class LogHelper {

    /**
     * With no level property set for a tag, Log.isLoggable admits INFO and above, so debug and
     * verbose stay silent until the tag's level is lowered, while error passes.
     */
    private static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String msg) {
        if (isLoggable(tag, Log.DEBUG)) {
            String callerInfo = buildCallerInfo();
            Log.d(shouldUseTag() ? tag : getCallerClassName(), callerInfo + msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (isLoggable(tag, Log.VERBOSE)) {
            String callerInfo = buildCallerInfo();
            Log.v(shouldUseTag() ? tag : getCallerClassName(), callerInfo + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLoggable(tag, Log.ERROR)) {
            String callerInfo = buildCallerInfo();
            Log.e(shouldUseTag() ? tag : getCallerClassName(), callerInfo + msg);
        }
    }

    private static boolean shouldUseTag() {
        return true;
    }

    @SuppressLint("DefaultLocale")
    private static String buildCallerInfo() {
        String callerMethodName = null;
        int lineNum = -1;
        // The indices are fixed offsets into the stack, so this method must be called directly
        // from a public logging method; any extra wrapper layer shifts which frame is read.
        StackTraceElement[] eles = Thread.currentThread().getStackTrace();
        if (eles != null && eles.length >= 4) {
            callerMethodName = eles[4].getMethodName();
            lineNum = eles[4].getLineNumber();
        } else {
            // Callers concatenate this null into the message, which then starts with the text
            // "null".
            return null;
        }

        return String.format(
                "",
                getCallerOuterClassName(), callerMethodName, lineNum, Locale.CHINESE);
    }

    private static String getCallerClassName() {
        String className = null;
        StackTraceElement[] eles = Thread.currentThread().getStackTrace();
        if (eles != null && eles.length >= 4) {
            className = eles[4].getClassName();
            if (className == null) {
                return null;
            }
            int pos = className.lastIndexOf("");
            if (pos != -1) {
                className = className.substring(pos + 1);
            }
            // Cutting at the first '$' maps an inner or anonymous class such as Outer$1 to Outer.
            pos = className.indexOf('$');
            if (pos != -1) {
                className = className.substring(0, pos);
            }
        } else {
            return null;
        }

        return className;
    }

    private static String getCallerOuterClassName() {
        String className = null;
        StackTraceElement[] eles = Thread.currentThread().getStackTrace();
        if (eles != null && eles.length >= 4) {
            // This reads one frame deeper than getCallerClassName, because this method is called
            // from buildCallerInfo, which adds a frame to the stack.
            className = eles[5].getClassName();
            if (className == null) {
                return null;
            }
            int pos = className.lastIndexOf("");
            if (pos != -1) {
                className = className.substring(pos + 1);
            }
            pos = className.indexOf('$');
            if (pos != -1) {
                className = className.substring(0, pos);
            }
        } else {
            return null;
        }

        return className;
    }
}
