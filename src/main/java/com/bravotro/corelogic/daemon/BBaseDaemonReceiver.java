/*
 * Android broadcast receiver whose onReceive returns without reading the context or the intent.
 */
package com.bravotro.corelogic.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BBaseDaemonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
