/*
 * Row of the cup table. It holds a picture index, a capacity stored in the cup's own unit, a
 * preset flag, a visibility state and a creation time. getCapacity converts on read, so callers
 * ask in the unit they display while the stored number stays unchanged.
 */
package com.bravotro.drinkclock.refactoring.dao.db.bean;

import com.bravotro.drinkclock.utils.UnitConverter;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Cup entity of drank_new.db. The capacity is kept in the cup's own unit type: 0 metric (ml),
 * 1 imperial (fl oz).
 */
@Table(name = "cup")
public class DwCup {

    /**
     * Assigned by the database on insert; a cup from the four-argument constructor holds 0 until
     * then.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "img_index")
    private int imgIndex;

    @Column(name = "capacity")
    private float capacity;

    @Column(name = "unit_type")
    private int unitType;

    @Column(name = "create_time")
    private long createTime;

    @Column(name = "preset")
    private boolean preset;

    /** 0 shown, 1 hidden */
    @Column(name = "state")
    private int state;

    public DwCup() {
    }

    public DwCup(int imgIndex, float capacity, int unitType, boolean preset) {
        this.imgIndex = imgIndex;
        this.capacity = capacity;
        this.unitType = unitType;
        this.preset = preset;
        // Stamped here; the no-argument constructor leaves createTime at 0.
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    /**
     * @param system 0 metric, 1 imperial
     * @return the capacity in ml for metric, in fl oz for imperial
     */
    public float getCapacity(int system) {
        // In the same unit the stored number is returned as is; otherwise a metric cup read with 1
        // goes through mlToOz and an imperial cup read with 0 through ozToMl.
        if (system == unitType) {
            return capacity;
        }
        return system == 1 ? UnitConverter.mlToOz(capacity) : UnitConverter.ozToMl(capacity);
    }

    /**
     * Taken as a value in unitType; changing unitType later reinterprets the number without
     * converting it.
     */
    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
