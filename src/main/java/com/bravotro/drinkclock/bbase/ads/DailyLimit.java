/*
 * Caps shows per local calendar day. It keeps two preference entries, suffixed with the share key:
 * a show count and the time of the last show. canShow allows a show when the last show was not
 * today or when the count is under the limit. showIncrease restarts the count at one on a new day
 * and otherwise adds one. Opportunities change nothing.
 */
package com.bravotro.drinkclock.bbase.ads;

import android.text.format.DateUtils;

import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.PrefsHelper;
import com.bravotro.drinkclock.utils.DateFormatUtils;

/**
 * 每日限制展示次数
 */
public class DailyLimit implements AdsLimit {

    private static final String AD_CURRENT_SHOW_OF_DAY = "ad_current_show_of_day_";
    private static final String AD_LAST_SHOW_DATA_TIME_MILLIS = "ad_last_show_data_time_millis_";

    private String shareKey;

    private int dayLimit;

    DailyLimit(String shareKey, int dayLimit) {
        this.shareKey = shareKey;
        this.dayLimit = dayLimit;
    }

    @Override
    public boolean canShow() {
        //获取当前已经显示次数
        int currentShowCount = PrefsHelper.getInstance().getInt(AD_CURRENT_SHOW_OF_DAY + shareKey, 0);
        //上一次显示广告时间
        long lastShowTime = PrefsHelper.getInstance().getLong(AD_LAST_SHOW_DATA_TIME_MILLIS + shareKey, 0L);
        corebase.log(AdsHelper.TAG, "[" + shareKey + "] current show count : " + currentShowCount + " last show time " + DateFormatUtils.formatDateTime(lastShowTime) + " daily limit : " + dayLimit);
        //是否可以显示
        return !DateUtils.isToday(lastShowTime) || (currentShowCount < dayLimit);
    }

    @Override
    public void showIncrease() {
        int currentShowCount = PrefsHelper.getInstance().getInt(AD_CURRENT_SHOW_OF_DAY + shareKey, 0);
        boolean isToday = DateUtils.isToday(PrefsHelper.getInstance().getLong(AD_LAST_SHOW_DATA_TIME_MILLIS + shareKey, 0L));
        // Both branches refresh the timestamp, and that is what ties the stored count to today.
        if (isToday) {
            PrefsHelper.getInstance().putInt(AD_CURRENT_SHOW_OF_DAY + shareKey, ++currentShowCount);
            PrefsHelper.getInstance().putLong(AD_LAST_SHOW_DATA_TIME_MILLIS + shareKey, System.currentTimeMillis());
        } else {
            PrefsHelper.getInstance().putInt(AD_CURRENT_SHOW_OF_DAY + shareKey, 1);
            PrefsHelper.getInstance().putLong(AD_LAST_SHOW_DATA_TIME_MILLIS + shareKey, System.currentTimeMillis());
        }
    }

    @Override
    public void opportunityIncrease() {

    }

}
