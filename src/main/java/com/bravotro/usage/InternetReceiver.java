/*
 * Reports changes in network type. On each broadcast while UsageCore is active, it gets the
 * current type from NetworkHelper. Only when that type differs from the last one seen does it
 * build a map of the state name, the Wi-Fi name, a timestamp, the time zone offset and a corrected
 * time, and send the map's string form through UsageCore.report. The "correct" flag in TimeStore,
 * which TimeChangeReceiver sets to 0, decides whether the timer is reset and whether a corrected
 * time is sent.
 */
package com.bravotro.usage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class InternetReceiver extends BroadcastReceiver {

	/**
	 * Static, so the last type survives across receiver instances. It starts at -1 so that the
	 * first broadcast reporting any listed type counts as a change.
	 */
	private static int lastNetType = -1;
	private String lastNetState = "";
	private String lastWifiName = "";

	@Override public void onReceive(Context context, Intent intent) {
		if (UsageCore.isActive()) {
			if (UsageCore.isDebug()) {
				Log.i("Usage/Internet_change", "assist:" + UsageCore.assist);
			}
			int netType = NetworkHelper.getNetworkType(UsageCore.assist.getContext());
			if (netType != lastNetType) {
				lastNetType = netType;
				switch (netType) {
					case 0:
						lastNetState = "none";
						break;
					case 1:
						// When Wi-Fi connects while the time is marked uncorrected, the timer is
						// reset. The 4G case below does the same.
						if (TimeStore.get().getLong("correct") == 0L) {
							UsageCore.getTimer().reset();
						}
						lastNetState = "WI-FI";
						break;
					case 2:
						lastNetState = "2G";
						break;
					case 3:
						lastNetState = "3G";
						break;
					case 4:
						if (TimeStore.get().getLong("correct") == 0L) {
							UsageCore.getTimer().reset();
						}
						lastNetState = "4G";
						break;
					default:
						lastNetState = "none";
						break;
				}
				Map<String, Object> map = new HashMap<String, Object>();
				if (netType == 1) {
					// The Wi-Fi name is fetched and added only for type 1.
					lastWifiName = NetworkHelper.getWifiName(UsageCore.assist.getContext());
					try {
						map.put("wifiname", lastWifiName);
					} catch (Exception e) {}
				}
				try {
					map.put("networkstate", lastNetState);
				} catch (Exception e) {}
				long currentTimeMillis = System.currentTimeMillis();
				try {
					map.put("timestamp", currentTimeMillis);
					map.put("timezone", TimeZone.getDefault().getRawOffset());
				} catch (Exception e) {}
				int corrected;
				// When the flag is 1, the stored offset is added to the current time. For example,
				// 1000 plus an offset of 50 is reported as 1050. Otherwise -1 is sent.
				if (TimeStore.get().getLong("correct") == 1L) {
					currentTimeMillis += TimeStore.get().readLong("correcttime");
					corrected = 1;
				} else {
					corrected = 0;
				}
				try {
					map.put("correcttime", corrected == 0 ? -1L : currentTimeMillis);
				} catch (Exception e) {}
				UsageCore.report("noah_info","path_network_status", map.toString());
			}
		}
	}
}
