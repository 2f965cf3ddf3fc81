package com.bravotro.usage;

import android.content.Context;

/**
 * Host-app side of usage, handed to UsageCore.start by the caller.
 */
public interface UsageAssist {

	Context getContext();
}
