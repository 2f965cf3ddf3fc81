package com.bravotro.eden;

import android.content.Context;
import android.util.Log;

/**
 * Static entry point. init stores a single EdenAssist, and the first activate, getToken or
 * getActivateStatus call then lazily builds one shared EdenProcessor. destroy clears both, so init
 * must run again before further use. The getters read straight from the assist and return an empty
 * string, never null, when it or its value is missing.
 */
public class Eden {

    static volatile EdenProcessor processor;
    static EdenAssist assist;

    public static void init(EdenAssist assist) {
        if (assist == null) {
            throw new IllegalArgumentException("EdenActive can not initialize with a null assist.");
        }
        // Only the first assist is kept; later init calls are ignored until destroy resets the
        // field.
        if (Eden.assist == null) {
            Eden.assist = assist;
        }
    }

    /**
     * Called from EdenProcessor.release, after which getProcessor throws until init is called
     * again.
     */
    static void destroy() {
        if (assist != null && assist.isDebug()) {
            Log.i("Eden:uninitialize", "Destroy the sAssist and sProcessor");
        }
        assist = null;
        processor = null;
    }

    private static EdenProcessor getProcessor() {

        // Double-checked locking, which is sound here because processor is volatile: only the
        // first caller builds the processor, and later callers skip the lock.
        if (processor == null) {
            synchronized (Eden.class) {
                if (processor == null) {
                    if (assist != null) {
                        processor = new EdenProcessor();
                        if (assist != null && assist.isDebug()) {
                            Log.i("Eden", "EdenProcessor is initialized");
                        }
                    } else {
                        // Any feature call made before init ends up here.
                        throw new IllegalStateException("EdenActive is not initialized.");
                    }
                }
            }
        }
        return processor;
    }


    /**
     * 渠道激活
     */
    public static void activate(ActivateType type, Context context) {
        getProcessor().activate(type, context);
    }

    /**
     * 获取推荐渠道Token
     * @param callback
     */
    public static void getToken(Context context, ActivateCallback callback) {
        getProcessor().getToken(context, callback);
    }

    /**
     * 获取激活状态
     * @param callback
     */
    public static void getActivateStatus(Context context, ActivateCallback callback) {
        getProcessor().getActivateStatus(context,callback);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getAppKey(){
        return assist == null? "" : nullToEmpty(assist.getAppKey());
    }

    public static String getChannelId(){
        return assist == null? "" : nullToEmpty(assist.getChannel());
    }

    public static String getUserId() {
        return assist == null ? "" : nullToEmpty(assist.getUserId());
    }
}
