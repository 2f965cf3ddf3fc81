package com.bravotro.eden;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

/**
 * Records page visits and talks to EdenActivateService. Entry and exit messages (1 and 2) on a
 * private HandlerThread pair up per path in inTimes and turn into events sent to the assist.
 * Messages 4 to 6 make sure the service is bound, and getToken and getActivateStatus block on a
 * semaphore until that is done before calling the binder. Message 3 shuts everything down and
 * calls Eden.destroy.
 */
class EdenProcessor {

    /**
     * Binder proxy set in onServiceConnected and cleared in onServiceDisconnected; null means the
     * next query triggers a new bind.
     */
    private IEdenActivate service;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * The latest connection, used by release to unbind and by onServiceConnected to drop earlier,
     * replaced connections.
     */
    private BinderConnection binderConnection;
    /**
     * Maps each path to the last UTC day number on which its first visit was reported. It stays
     * null if there was no assist at construction.
     */
    private SharedPreferences startTimePrefs;
    /**
     * Zone offset from UTC in milliseconds, without daylight saving, read once here and sent with
     * every page-active event.
     */
    private int rawOffset;
    /**
     * Static, but reset by each new processor and set to null by message 3.
     */
    private static Map<String, Object> inTimes;

    EdenProcessor() {
        inTimes = new HashMap<>();
        handlerThread = new HandlerThread("EdenHandler");
        handlerThread.start();
        // Entry, exit and bind requests all run on this one thread, so inTimes is only touched
        // there.
        handler = new ProcessorHandler(handlerThread.getLooper());
        rawOffset = TimeZone.getDefault().getRawOffset();
        if (Eden.assist != null) {
            startTimePrefs = Eden.assist.getContext().getSharedPreferences("eden_preferences_starttime", Context.MODE_PRIVATE);
        }
    }

    private void release() {
        if (Eden.assist != null && Eden.assist.isDebug()) {
            Log.i("Eden:uninitialize", "The HandlerThread will quit.");
        }
        if (binderConnection != null) {
            binderConnection.context.unbindService(binderConnection);
        }
        handlerThread.quit();
        // Clears Eden's processor and assist, so Eden.init must run again before further calls.
        Eden.destroy();
    }

    private void recordIn(final String path, final long inTime) {
        // A second entry for the same path before an exit overwrites the earlier time.
        inTimes.put(path, inTime);
    }

    /**
     * An exit with no recorded entry is ignored. Example: an entry at 90,000,000 ms falls on day
     * 1. If the stored day for that path is -1 or any value other than 1, day 1 is written and
     * "eden_path_first" is sent before "eden_path_pageactive". Another visit the same day sends
     * only the page-active event.
     */
    private void recordOut(final String path, final long outTime) {
        Map<String, Object> map = new HashMap<>();
        if (inTimes.containsKey(path)) {
            long inTime = (long) inTimes.remove(path);
            map.put("inTime", inTime);
            map.put("outTime", outTime);
            map.put("path", path);
            map.put("raw_offset", rawOffset);
            boolean isFirstIn = false;
            long in = toDays(inTime);
            synchronized (this) {
                long day = startTimePrefs.getLong(path, -1);
                if (day == -1 || (day != -1 && day != in)) {
                    SharedPreferences.Editor editor = startTimePrefs.edit();
                    editor.putLong(path, in);
                    editor.commit();
                    isFirstIn = true;
                }
            }
            if (isFirstIn) {
                Map<String, Object> first_map = new HashMap<>();
                first_map.put("path", path);
                first_map.put("first_in", inTime);
                if (Eden.assist != null && Eden.assist.isDebug()) {
                    Log.i("Eden:active_First", "firstInTime: " + inTime + "\n" + "path: " + path);
                }
                Eden.assist.onEvent("eden_path_first", first_map);
            }
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:active", "A new active:\n" +
                        "inTime: " + inTime + "\n" +
                        "outTime: " + outTime + "\n" +
                        "path: " + path + "\n" +
                        "rawoffset: " + rawOffset);
            }
            Eden.assist.onEvent("eden_path_pageactive", map);
        }
    }

    void activate(ActivateType type, Context context) {

        Intent intent = new Intent();
        intent.setClass(context, EdenActivateService.class);
        String activateType = null;
        // Every constant has a case, so default is reached only by a constant added later, which
        // would send a null activate_type.
        switch (type) {
            case NEW:
                activateType = "new";
                break;
            case UPGRADE:
                activateType = "upgrade";
                break;
            case EFFECTIVE:
                activateType = "effective";
                break;
            case RENEW:
                activateType = "renew";
                break;
            default:
                break;
        }
        intent.putExtra("activate_type", activateType);
        intent.putExtra("feature_type", 0);
        try {
            // Any exception from startService is swallowed, so activation never fails loudly for
            // the caller.
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Blocks until the service is bound, then reads the token over IPC and hands it to
     * setRecommendChannel, or null on a RemoteException. Precondition: don't call from the main
     * thread or the EdenHandler thread, because a bind is only confirmed in onServiceConnected,
     * which Android delivers on the main thread.
     */
    void getToken(Context context, ActivateCallback callback) {

        Semaphore done = new Semaphore(0);
        Message msg = handler.obtainMessage(4, done);
        handler.sendMessage(msg);
        try {
            done.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            String token = service.getToken();
            Log.i("EdenProcessor", "token: " + token);
            callback.setRecommendChannel(token);
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.setRecommendChannel(null);
        }
    }

    /**
     * Same blocking bind-then-query path as getToken, using message 6; a RemoteException reports
     * false.
     */
    void getActivateStatus(Context context, ActivateCallback callback) {
        Semaphore done = new Semaphore(0);
        Message msg = handler.obtainMessage(6, done);
        handler.sendMessage(msg);
        try {
            done.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            boolean status = service.isActivated();
            Log.i("EdenProcessor", "activate status: " + status);
            callback.setActivateStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.setActivateStatus(false);
        }
    }

    /**
     * Carries the semaphore of the request that started this bind, plus the context used for that
     * bind so the same context can unbind.
     */
    private class BinderConnection implements ServiceConnection {

        private Semaphore done;
        private Context context;

        public BinderConnection(Semaphore done, Context context) {
            this.done = done;
            this.context = context;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:service", "Unbind the service");
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                service = IEdenActivate.Stub.asInterface(iBinder);
                // A connection that a later bind replaced is not needed any more.
                if (binderConnection != this) {
                    context.unbindService(this);
                }
                if (Eden.assist != null && Eden.assist.isDebug()) {
                    Log.i("Eden", "On service connected");
                }
            } finally {
                // Released in finally, so the blocked caller wakes even if getting the interface
                // throws.
                done.release();
            }
        }
    }

    /**
     * Message 1 is a path entry, 2 a path exit, 3 a shutdown, and 4 to 6 make sure the service is
     * bound. The casts assume the senders put a Pair of path and milliseconds, or a Semaphore, in
     * obj.
     */
    class ProcessorHandler extends Handler {

        public ProcessorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Pair<String, Long> inMsg = (Pair<String, Long>) msg.obj;
                    recordIn(inMsg.first, inMsg.second);
                    break;
                case 2:
                    Pair<String, Long> outMsg = (Pair<String, Long>) msg.obj;
                    recordOut(outMsg.first, outMsg.second);
                    break;
                case 3:
                    inTimes = null;
                    // Drops every queued message, so no later entry or exit runs against the null
                    // map.
                    removeCallbacksAndMessages(null);
                    release();
                    break;
                case 4:
                case 5:
                case 6:
                    Semaphore done = (Semaphore) msg.obj;
                    if (service == null) {
                        if (Eden.assist != null && Eden.assist.isDebug()) {
                            Log.i("Eden", "Binder not exist.");
                        }
                        // A bind that is still pending is replaced. Its connection unbinds itself
                        // when it connects, but it still releases its own caller.
                        binderConnection = new BinderConnection(done, Eden.assist.getContext());
                        Intent intent = new Intent();
                        intent.setClass(Eden.assist.getContext(), EdenActivateService.class);
                        Eden.assist.getContext().bindService(intent, binderConnection, Context.BIND_AUTO_CREATE);
                    } else {
                        if (Eden.assist != null && Eden.assist.isDebug()) {
                            Log.i("Eden", "Binder exist.");
                        }
                        // Already bound, so the waiting caller is released at once.
                        done.release();
                    }
                    break;
            }
        }
    }

    private long toDays(long inTime) {
        // Whole UTC days since the epoch; for example 172,800,000 ms gives day 2.
        return (inTime / 1000 / 60 / 60 / 24);
    }
}
