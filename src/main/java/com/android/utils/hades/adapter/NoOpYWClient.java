package com.android.utils.hades.adapter;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.bravotro.tark.yw.api.IYWClient;
import com.bravotro.tark.yw.api.IYWs;

/**
 * Used when no client has been set. Every call does nothing, and queries answer false or null.
 */
public class NoOpYWClient implements IYWClient {
    private static NoOpYWClient instance;

    /**
     * The instance is created lazily, at most once, under the class lock.
     */
    public static NoOpYWClient getInstance() {
        if (instance == null) {
            synchronized (NoOpYWClient.class) {
                if (instance == null) {
                    instance = new NoOpYWClient();
                }
            }
        }
        return instance;
    }

    private NoOpYWClient() {
    }

    @Override
    public boolean initialized() {
        return false;
    }

    @Override
    public void init(Context context, Context targetContext, IYWs yws) {
    }

    @Override
    public void onStart(EditorInfo editorInfo) {
    }

    @Override
    public void onFinish(EditorInfo editorInfo) {
    }

    @Override
    public void onWindowShown() {
    }

    @Override
    public void onWindowHidden() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getReferrer() {
        return null;
    }

    @Override
    public boolean ggShown() {
        return false;
    }
}
