/*
 * Stores a calendar day as year, month and day of month, built either from three numbers or from a
 * millisecond time. Days order by year, then month, then day. Gson maps the three fields to the
 * keys named in their annotations.
 */
package com.bravotro.drinkclock.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
  * 简单日期（年、月、日）
  */
public class SimpleDate implements Comparable<SimpleDate> {
    @SerializedName("year")
    private int mYear;
    @SerializedName("month")
    private int mMonth;
    @SerializedName("day_of_month")
    private int mDayOfMonth;

    /**
     * Has no annotation, so Gson uses the field name for it. The format has no zero padding, so
     * month 3 prints as "3".
     */
    private String mFormat = "%d-%d-%d";

    public SimpleDate(int year, int month, int dayOfMonth) {
        mYear = year;
        mMonth = month;
        mDayOfMonth = dayOfMonth;
    }

    public SimpleDate(long time) {
        parse(time);
    }

    /**
     * Reads the time in the default time zone; any time of zero or below sets all three parts to 0
     * instead of converting.
     */
    public void parse(long time) {
        if (time <= 0) {
            mDayOfMonth = 0;
            mMonth = 0;
            mYear = 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to store months as 1 to 12.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * For the day it returns the raw difference, so day 20 against day 5 gives 15, not 1; callers
     * should test only the sign.
     */
    @Override
    public int compareTo(SimpleDate date) {
        if (mYear > date.mYear) return 1;
        if (mYear < date.mYear) return -1;
        // 年相等
        if (mMonth > date.mMonth) return 1;
        if (mMonth < date.mMonth) return -1;
        // 月相等
        return mDayOfMonth - date.mDayOfMonth;
    }

    @Override
    public String toString() {
        return String.format(mFormat ,mYear, mMonth, mDayOfMonth);
    }
}
