package com.bravotro.eden;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Semaphore;

/**
 * Runs activation and token storage on its own HandlerThread and answers queries over a binder.
 * Start intents become message 1 on the service handler, which runs handleIntent and then stopSelf
 * with the start id. Each binder query first posts message 2 and waits for it, so every start
 * intent queued before the query is handled first. State lives in the "token_recommendchannel"
 * preferences, reached through Eden.assist.
 */
public class EdenActivateService extends Service {

    /**
     * Volatile because onCreate writes these on the main thread while binder threads and onDestroy
     * read them.
     */
    private volatile Looper serviceLooper;
    private volatile ServiceHandler handler;
    private EdenBinder binder;

    /**
     * Each method runs on a binder thread. It blocks until the service thread reaches its message
     * 2, which acts as a barrier: a token saved or an activation started by an earlier start
     * intent is finished before preferences are read. If the wait is interrupted, the method still
     * reads and returns the current value.
     */
    public class EdenBinder extends IEdenActivate.Stub {

        @Override
        public boolean isActivated() {
            Semaphore done = new Semaphore(0);
            Message msg = handler.obtainMessage(2, done);
            handler.sendMessage(msg);
            try {
                done.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return loadActivateStatus();
        }

        @Override
        public String getToken() {
            Semaphore done = new Semaphore(0);
            Message msg = handler.obtainMessage(2, done);
            handler.sendMessage(msg);
            try {
                done.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return EdenActivateService.this.getToken();
        }

        /**
         * Returns the stored recommended channel, not a version string.
         */
        @Override
        public String getVersion() {
            Semaphore done = new Semaphore(0);
            Message msg = handler.obtainMessage(2, done);
            handler.sendMessage(msg);
            try {
                done.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return EdenActivateService.this.getRecommendChannel();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // One background thread handles all start intents one at a time, off the main thread, so
        // network and preference work never blocks the UI.
        HandlerThread thread = new HandlerThread("EdenActivateService");
        thread.start();
        serviceLooper = thread.getLooper();
        handler = new ServiceHandler(serviceLooper);
        binder = new EdenBinder();
        if (Eden.assist != null && Eden.assist.isDebug()) {
            Log.i("Eden:service", "Create a service.");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (Eden.assist != null && Eden.assist.isDebug()) {
            Log.i("Eden:service", "Returning the binder from service.");
        }
        // Every bind gets the same binder instance, created in onCreate.
        return binder;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The start id travels in arg1 so the handler can pass it to stopSelf after the intent is
        // processed.
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // If the process is killed, the service is not restarted for this intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Eden.assist != null && Eden.assist.isDebug()) {
            Log.i("Eden:service", "Service destroy");
        }
        binder = null;
        // Quitting the looper ends the worker thread; messages still in its queue are dropped.
        serviceLooper.quit();
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    handleIntent((Intent) msg.obj);
                    break;
                case 2:
                    ((Semaphore) msg.obj).release();
                    break;
                default:
                    break;
            }
            // stopSelf with a start id stops the service only when that id is the most recent
            // start request, so a newer pending intent keeps it alive.
            stopSelf(msg.arg1);
        }
    }

    /**
     * 处理激活/获取token的服务需求
     *
     * @param intent
     */
    public void handleIntent(Intent intent) {

        // A null intent maps to -1 and is ignored. Feature 0 runs an activation and feature 3
        // stores a token, taken from the "token_type" extra.
        int type = intent == null ? -1 : intent.getIntExtra("feature_type", -1);
        switch (type) {
            case 0:
                activate(intent.getStringExtra("activate_type"));
                break;
            case 3:
                saveToken(intent.getStringExtra("token_type"));
                break;
            default:
                break;
        }
    }

    /**
     * 保存获取到的token
     *
     * @param token
     */
    private void saveToken(String token) {
        // Without an assist there is no context, so the token is dropped. commit writes
        // synchronously, so a binder query that waits behind this message reads the new value.
        if (Eden.assist != null) {
            SharedPreferences.Editor editor = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).edit();
            editor.putString("token", token);
            if (Eden.assist.isDebug()) {
                Log.i("EdenSava", "token:  " + token);
            }
            editor.commit();
        }

    }

    /**
     * 激活并获取token
     *
     * @param activateType
     */
    private void activate(String activateType) {

        // Nothing is activated before Eden.init. A "new" activation is refused if a token is
        // already stored. Every other type needs a stored token. Both cases also need a connected
        // network.
        boolean couldGoOn = Eden.assist != null;
        String token = null;
        // Example: a "new" activation with a stored token is refused. An "upgrade" activation with
        // no stored token is refused by the next check.
        if (activateType.equals("new") && getToken() != null) {
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:service", "Can't activate new again");
            }
            couldGoOn = false;
        }
        if (!activateType.equals("new")) {
            token = getToken();
            if (token == null) {
                if (Eden.assist != null && Eden.assist.isDebug()) {
                    Log.i("Eden:service", "There is no token for not new activate. And the type is " + activateType);
                }
                couldGoOn = false;
            }
        }

        if (couldGoOn) {
            // isNetworkUnavailable uses Eden.assist without a null check; it is reached only when
            // couldGoOn is true, which already requires the assist.
            if (!isNetworkUnavailable()) {
                if (!activateType.equals("new")) {
                    token = getToken();
                }
                // A "new" request carries a null token; every other type carries the stored token,
                // read again just before the request is built.
                ActivateRequest request = new ActivateRequest(activateType, token);
                request.activate();
            } else {
                if (Eden.assist != null && Eden.assist.isDebug()) {
                    Log.i("Eden:Service", "The phone has no network.");
                }
            }
        }
    }

    /**
     * 判断网络是否可用
     *
     * @return 网络不可用：true，否则，false
     */
    private boolean isNetworkUnavailable() {
        // True when there is no connectivity manager, no active network, or the active network is
        // not connected.
        boolean unavailable;

        ConnectivityManager connectivityManager = (ConnectivityManager) Eden.assist.getContext().getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            unavailable = networkInfo == null || !networkInfo.isConnected();
        } else {
            Log.e("Eden:Service", "Can't get connectivitManager");
            unavailable = true;
        }
        return unavailable;
    }

    /**
     * 获取激活状态
     *
     * @return
     */
    private boolean loadActivateStatus() {
        // Defaults to false when there is no assist or the flag was never stored.
        boolean status = false;
        if (Eden.assist != null) {
            status = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).getBoolean("activate_status", false);
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:service", "ActivateStatus: " + status);
            }
        }
        return status;
    }

    /**
     * 获取之前存储的token
     *
     * @return
     */
    private String getToken() {
        // Null means no token has been saved yet; activate relies on this to tell first activation
        // from later ones.
        String token = null;
        if (Eden.assist != null) {
            token = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).getString("token", null);
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:service", "Token: " + (token != null ? token : "null"));
            }
        }
        return token;
    }

    /**
     * 获取激活后获取返回的推荐渠道名
     *
     * @return
     */
    private String getRecommendChannel() {
        String channel = null;
        if (Eden.assist != null) {
            channel = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).getString("recommend_channel", null);
            if (Eden.assist != null && Eden.assist.isDebug()) {
                Log.i("Eden:service", "Channel: " + (channel != null ? channel : "null"));
            }
        }
        return channel;
    }

}
