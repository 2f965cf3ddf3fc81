package com.bravotro.drinkclock.bbase.ads;

/**
 * One rule LimitAds consults before a show and updates after each show or show opportunity.
 */
interface AdsLimit {

    /**
     * 是否可以展示广告
     */
    boolean canShow();

    /**
     * 在显示广告的时候更新显示状态
     */
    void showIncrease();

    void opportunityIncrease();

}
