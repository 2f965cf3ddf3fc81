/*
 * Reads and writes long values in the private "usage_time" preferences file; a missing key reads
 * as 0, and writes are applied asynchronously.
 */
package com.bravotro.usage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Longs kept for the usage reports ("correct", "correcttime"), in the assist's context.
 */
class TimeStore {

	private final SharedPreferences preferences;

	private TimeStore(Context context) {
		preferences = context.getSharedPreferences("usage_time", Context.MODE_PRIVATE);
	}

	/**
	 * Needs UsageCore.assist to have been set by start; each call wraps the same file anew.
	 */
	static TimeStore get() {
		return new TimeStore(UsageCore.assist.getContext());
	}

	long getLong(String key) {
		return preferences.getLong(key, 0L);
	}

	long readLong(String key) {
		return getLong(key);
	}

	void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}
}
