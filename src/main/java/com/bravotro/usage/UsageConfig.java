package com.bravotro.usage;

/**
 * Settings the caller hands to UsageCore.start.
 */
public class UsageConfig {

	final boolean debug;

	public UsageConfig(boolean debug) {
		this.debug = debug;
	}
}
