/*
 * Lets one show through per cycle of interval+1 opportunities, using a persisted counter that runs
 * from 0 to interval. Zero means ready. A show moves the counter from 0 to 1, and each opportunity
 * on a nonzero counter advances it until it wraps back to 0.
 */
package com.bravotro.drinkclock.bbase.ads;

import com.bravotro.corelogic.corebase;
import com.bravotro.drinkclock.utils.PreferenceHelper;

/**
 * 每次显示间隔多少次
 */
public class IntervalLimit implements AdsLimit {

    private static final String AD_CURRENT_INTERVAL = "ad_current_interval_";

    private String shareKey;
    private int cycle;

    /**
     * @param shareKey 共享key
     * @param interval 间隔多少次显示
     */
    public IntervalLimit(String shareKey, int interval) {
        this.shareKey = shareKey;
        // Example: interval 2 gives cycle 3. At 0 a show is allowed and sets 1; later
        // opportunities move the counter to 2, then back to 0.
        cycle = interval + 1;
    }

    @Override
    public boolean canShow() {
        int currentInterval = PreferenceHelper.getInstance().getInt(AD_CURRENT_INTERVAL + shareKey, 0);
        corebase.log(AdsHelper.TAG, "[" + shareKey + "] current interval : " + currentInterval + " interval :" + (cycle - 1));
        return currentInterval % cycle == 0;
    }

    @Override
    public void showIncrease() {
        int currentInterval = PreferenceHelper.getInstance().getInt(AD_CURRENT_INTERVAL + shareKey, 0);
        corebase.log(AdsHelper.TAG, "[" + shareKey + "] current interval : " + currentInterval + " interval :" + (cycle - 1));
        if (currentInterval % cycle == 0) {
            PreferenceHelper.getInstance().putInt(AD_CURRENT_INTERVAL + shareKey, ++currentInterval % cycle);
        }
    }

    @Override
    public void opportunityIncrease() {
        corebase.log(AdsHelper.TAG, "opportunityIncrease  ");
        int currentInterval = PreferenceHelper.getInstance().getInt(AD_CURRENT_INTERVAL + shareKey, 0);
        // Opportunities never move a counter that sits at 0, so the ready state holds until a show
        // consumes it.
        if (currentInterval % cycle != 0) {
            PreferenceHelper.getInstance().putInt(AD_CURRENT_INTERVAL + shareKey, ++currentInterval % cycle);
        }
    }

}
