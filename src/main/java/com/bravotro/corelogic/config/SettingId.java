/*
 * Lists the stored settings, each with a numeric index, a literal default, an optional resource ID
 * and a SettingType. A setting's default comes from its literal unless a resource ID is set, in
 * which case SettingType reads it from Android resources. The enum name is used as the storage
 * key.
 */
package com.bravotro.corelogic.config;

import android.content.Context;

/**
 * <p>
 * Description:当前要用的SettingId
 *
 */
public enum SettingId {
    ACTIVATE_IDENTIFIER(0, "", ConfigConstants.UNSET_INT, SettingType.STRING),
    ACTIVATE_TOKEN(1, "", ConfigConstants.UNSET_INT, SettingType.STRING),
    REFERRER(2, "", ConfigConstants.UNSET_INT, SettingType.STRING),
    LAST_ACTIVATE_VERSION(3, 0, ConfigConstants.UNSET_INT, SettingType.INTEGER),
    ACTIVATE_OLD_TOKEN(4, "", ConfigConstants.UNSET_INT, SettingType.STRING),
    ;

    private final int mIndex;
    private final SettingType mSettingType;
    private final Object mDefaultObj;
    private final int mDefaultResourceId;


    private SettingId(int index, Object defaultObj, int resourceId, SettingType settingType) {
        this.mIndex = index;
        this.mDefaultResourceId = resourceId;
        this.mDefaultObj = defaultObj;
        this.mSettingType = settingType;
    }

    public static SettingId getSettingId(int index) {
        // Looks up by declaration position, not by mIndex, so the result matches the requested
        // index only while indexes run 0, 1, 2 in declaration order; for example, -1 or 5 gives
        // null.
        return (index > -1 && index < SettingId.values().length) ? SettingId.values()[index] : null;
    }


    /**
     * The key is the constant's name, so renaming a constant changes where its value is stored.
     */
    public String getBaseKey() {
        return name();
    }

    public Object getDefaultValue(Context context) {
        Object defaultValue = mDefaultObj;
        // Every constant here passes UNSET_INT, so this returns the literal default: "" or 0.
        if (ConfigConstants.UNSET_INT != mDefaultResourceId) {
            defaultValue = mSettingType.getDefaultValue(context, mDefaultResourceId);
        }
        return defaultValue;
    }

    public int getIndex() {
        return mIndex;
    }
}
