/*
 * Keeps a running total of water drunk on a day together with the millisecond time of the record;
 * addCapacity is the way the total grows.
 */
package com.bravotro.drinkclock.bean;

/**
 * 饮用记录
 *
 */

public class DayDrank {

    /** 当天喝水总量 */
    private float dayCapacity;

    /** 记录的时间点（毫秒） */
    private long mTimeMills;

    public DayDrank() {}

    /**
     * The long capacity widens to float.
     */
    public DayDrank(long capacity, long timeMills) {
        dayCapacity = capacity;
        mTimeMills = timeMills;
    }

    /**
     * Adds to the existing total rather than replacing it, so two calls with 200 and 150 on a
     * fresh record give 350.
     */
    public void addCapacity(float amount) {
        dayCapacity += amount;
    }

    // --------------------------- GETTER AND SETTER --------------------

    public float getDayCapacity() {
        return dayCapacity;
    }

    public void setDayCapacity(long dayCapacity) {
        this.dayCapacity = dayCapacity;
    }

    public long getTimeMills() {
        return mTimeMills;
    }

    public void setTimeMills(long mTimeMills) {
        this.mTimeMills = mTimeMills;
    }

}
