/*
 * Reports whether the device is on Wi-Fi, as 1 or 0.
 */
package com.bravotro.eden;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkInfo2 {

    /**
     * @return 1 when the active network is a connected Wi-Fi, otherwise 0
     */
    static int getWifiStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both end in 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
