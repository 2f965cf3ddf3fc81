/*
 * Row of the drinking table: one drink, tied to a cup by cupId and sized as a fraction of that
 * cup, so 0.5 on a 250 ml cup stands for 125 ml.
 */
package com.bravotro.drinkclock.refactoring.dao.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Drinking record of drank_new.db: which cup and what fraction of it was drunk.
 */
@Table(name = "drinking")
public class DwDrinking {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * Id of the DwCup row the fraction applies to.
     */
    @Column(name = "cup_id")
    private int cupId;

    /** fraction of the cup, 0..1 */
    @Column(name = "drank_percent")
    private float drankPercent;

    /**
     * The column findBetween filters and orders on; with no constructor it stays 0 unless it is
     * set.
     */
    @Column(name = "create_time")
    private long createTime;

    @Column(name = "update_time")
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCupId() {
        return cupId;
    }

    public void setCupId(int cupId) {
        this.cupId = cupId;
    }

    public float getDrankPercent() {
        return drankPercent;
    }

    public void setDrankPercent(float drankPercent) {
        this.drankPercent = drankPercent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
