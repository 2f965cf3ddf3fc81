/*
 * Keeps a UsageConfig in a static field set by the constructor, plus a constant threshold of 250.
 */
package com.bravotro.usage;

public class UsageSettings {

	private static UsageConfig config;
	private final static Double threshold = 250D;

	UsageSettings(UsageConfig config) {
		UsageSettings.config = config;
	}
}
