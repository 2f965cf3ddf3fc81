/*
 * Serializable holder for one record's type, path and value strings.
 */
package com.bravotro.usage;

import java.io.Serializable;

class UsageData implements Serializable{

	private static final long serialVersionUID = 1L;
	String type;
	String path;
	String value;
}
