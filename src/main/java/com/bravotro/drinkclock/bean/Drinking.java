/*
 * Records one act of drinking: when it happened, which cup by its id, what fraction of that cup
 * was drunk, and whether it came from a normal entry or a clock. The two-argument constructor
 * stamps the current time itself, while the four-argument one takes every value from the caller.
 * equals, hashCode and clone support comparing and copying records.
 */
package com.bravotro.drinkclock.bean;

import java.util.Calendar;

/**
 * 饮用类
 *
 */
@Deprecated
public class Drinking implements Cloneable {
    /** 饮用类型-普通 */
    public static final int TYPE_NORMAL = 0;
    /** 饮用类型-闹钟 */
    public static final int TYPE_CLOCK = 1;

    /** 数据库id */
    private int _id;
    /** 饮用时间 */
    private long drankTime;
    /** 水杯id, Cup的id */
    private int capId;
    /** 饮用份数 */
    private float drankFraction;
    /** 记录类型，TYPE_NORMAL, TYPE_CLOCK */
    private int type;

    public Drinking() {}

    /**
     * Takes the drink time from the device clock at construction and always marks the record as
     * TYPE_NORMAL.
     */
    public Drinking(int capId, float drankFraction) {
        this.drankTime = Calendar.getInstance().getTimeInMillis();
        this.capId = capId;
        this.drankFraction = drankFraction;
        type = TYPE_NORMAL;
    }

    /**
     * Uses the given time and type as they are; type is expected to be TYPE_NORMAL or TYPE_CLOCK,
     * but nothing here checks it.
     */
    public Drinking(long time, int capid, float fraction, int type) {
        drankTime = time;
        capId = capid;
        drankFraction = fraction;
        this.type = type;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public long getDrankTime() {
        return drankTime;
    }

    public void setDrankTime(long drankTime) {
        this.drankTime = drankTime;
    }

    public int getCapId() {
        return capId;
    }

    public void setCapId(int capId) {
        this.capId = capId;
    }

    public float getDrankFraction() {
        return drankFraction;
    }

    public void setDrankFraction(float drankFraction) {
        this.drankFraction = drankFraction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // ---------------------- equals, hashCode and toString override ---------- //
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Drinking)) return false;

        Drinking drinking = (Drinking) o;

        // Equality covers id, drink time, cup id, fraction and type.
        return get_id() == drinking.get_id() && getDrankTime() == drinking.getDrankTime()
                && getCapId() == drinking.getCapId()
                && getDrankFraction() == drinking.getDrankFraction()
                && getType() == drinking.getType();
    }

    /**
     * Leaves out _id, which equals compares; dropping a term still keeps equal records on equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves, so 0x100000005
        // gives 1 ^ 5 = 4.
        int result = (int) (getDrankTime() ^ (getDrankTime() >>> 32));
        result = 31 * result + getCapId();
        // Both signed zeros give 0 here, in line with == in equals.
        result = 31 * result + (getDrankFraction() != +0.0f ? Float.floatToIntBits(getDrankFraction()) : 0);
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "Drinking{" +
                "_id=" + _id +
                ", drankTime=" + drankTime +
                ", capId=" + capId +
                ", drankFraction=" + drankFraction +
                '}';
    }

    /**
     * A field-by-field copy; all five fields are primitives, so nothing is shared.
     */
    @Override
    public Drinking clone() throws CloneNotSupportedException {
        return (Drinking) super.clone();
    }

}
