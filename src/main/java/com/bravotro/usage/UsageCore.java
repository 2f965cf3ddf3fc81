/*
 * Holds the usage state in static fields: start stores the assist and config, resets the timer and
 * schedules an immediate alarm; after that, report queues entries in a shared list and setAlarm
 * reschedules the broadcast.
 */
package com.bravotro.usage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage reporting. Nothing in the app starts it: its caller does, with start(assist, config).
 */
public class UsageCore {

	static final String ALARM_ACTION = "com.bravotro.usage.alarm_operation";
	static final long ALARM_INTERVAL = AlarmManager.INTERVAL_HOUR;

	static UsageAssist assist;
	private static UsageConfig config;
	private static final Timer timer = new Timer();
	/**
	 * Shared across threads, so any reader or writer must synchronize on this list, as report
	 * does.
	 */
	static final List<UsageData> reports = new ArrayList<UsageData>();

	public static void start(UsageAssist assist, UsageConfig config) {
		UsageCore.assist = assist;
		UsageCore.config = config;
		new UsageSettings(config);
		timer.reset();
		// Passing true schedules the first broadcast for the current time.
		setAlarm(true);
	}

	static boolean isActive() {
		return assist != null;
	}

	static boolean isDebug() {
		return config != null && config.debug;
	}

	static Timer getTimer() {
		return timer;
	}

	static void report(String type, String path, String value) {
		UsageData data = new UsageData();
		data.type = type;
		data.path = path;
		data.value = value;
		synchronized (reports) {
			reports.add(data);
		}
	}

	/**
	 * Schedules the next alarm_operation broadcast, at once or one interval from now.
	 */
	static void setAlarm(boolean immediately) {
		// Throws NullPointerException if start has not run, since assist is still null.
		Context context = assist.getContext();
		Intent intent = new Intent(ALARM_ACTION).setPackage(context.getPackageName());
		// Request code 0 and the same intent give the same PendingIntent each time, so each new
		// set replaces the alarm still pending rather than adding a second one.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		long triggerAt = System.currentTimeMillis() + (immediately ? 0 : ALARM_INTERVAL);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, triggerAt, operation);
	}

	/**
	 * Measures usage time from its last reset.
	 */
	static final class Timer {

		long startTime;

		void reset() {
			startTime = System.currentTimeMillis();
		}
	}
}
