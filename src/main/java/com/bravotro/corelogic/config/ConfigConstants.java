/*
 * Shared sentinel values; SettingId uses UNSET_INT to mean no default resource ID.
 */
package com.bravotro.corelogic.config;

public class ConfigConstants {

    public static int UNSET_INT = -1;
    public static String EMPTY_STRING = "";

}
