/*
 * Holds one cup record: an id, an image value, a capacity in both millilitres and ounces, and
 * shown and system flags. Cups are built by one of three constructors, or copied with the copy
 * constructor or with clone. equals and hashCode let two cups be compared by value.
 */
package com.bravotro.drinkclock.bean;

/**
 * 杯子
 */
@Deprecated
public class Cup implements Cloneable {
    /** 水杯的id */
    private int _id = -1;
    /** 水杯图片 */
    private int img;
    /** 容量ml */
    private float capacityMl;
    /** 容量Oz */
    private float capacityOz;
    /** 水杯是否显示 */
    private boolean shown = true;

    /**
     * Defaults to true like shown; only the copy constructor and toString read it here, and
     * hashCode leaves it out.
     */
    private boolean system = true;

    public Cup() {}

    /**
     * Leaves _id at its default of -1, and shown and system at true.
     */
    public Cup(int image, float capacity_ml, float capacity_oz) {
        this.img = image;
        capacityMl = capacity_ml;
        capacityOz = capacity_oz;
    }

    /**
     * The long capacities widen to float on assignment, so a whole number such as 250 is stored as
     * 250.0f.
     */
    public Cup(int _id, int img, long capacity_ml, long capacity_oz) {
        this._id = _id;
        this.img = img;
        capacityMl = capacity_ml;
        capacityOz = capacity_oz;
    }

    /**
     * 复制构造函数
     * @param other 另一个水杯
     */
    public Cup(Cup other) {
        // Copies all six fields, including system, which equals ignores; a copy therefore keeps
        // every flag of its source.
        this._id = other.get_id();
        this.img = other.getImg();
        this.capacityMl = other.getCapacityMl();
        this.capacityOz = other.getCapacityOz();
        this.shown = other.isShown();
        this.system = other.isSystem();
    }

    // ------------------ Getter and setter ----------------- //
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public float getCapacityMl() {
        return capacityMl;
    }

    public void setCapacityMl(float capacityMl) {
        this.capacityMl = capacityMl;
    }

    public float getCapacityOz() {
        return capacityOz;
    }

    public void setCapacityOz(float capacityOz) {
        this.capacityOz = capacityOz;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    // -------------- equals, hashCode and toString override ------------ //
    @Override
    public boolean equals(Object o) {
        // Equality covers id, image, millilitre and ounce capacity and shown flag; the system flag
        // is not compared.
        if (this == o) return true;
        if (!(o instanceof Cup)) return false;

        Cup cup = (Cup) o;

        return get_id() == cup.get_id() && getImg() == cup.getImg()
                && getCapacityMl() == cup.getCapacityMl()
                && getCapacityOz() == cup.getCapacityOz()
                && isShown() == cup.isShown();

    }

    /**
     * Mixes id, image and both capacities with the usual 31 multiplier; shown is left out, which
     * only drops a term, so cups that are equal still hash the same.
     */
    @Override
    public int hashCode() {
        int result = get_id();
        result = 31 * result + getImg();
        // Both +0.0f and -0.0f compare equal to +0.0f, so each adds 0, matching equals where ==
        // treats them as equal; floatToIntBits alone would give them different bits.
        result = 31 * result + (getCapacityMl() != +0.0f ? Float.floatToIntBits(getCapacityMl()) : 0);
        result = 31 * result + (getCapacityOz() != +0.0f ? Float.floatToIntBits(getCapacityOz()) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Cup{" +
                "_id=" + _id +
                ", img=" + img +
                ", capacityMl=" + capacityMl +
                ", capacityOz=" + capacityOz +
                ", shown=" + shown +
                ", system=" + system +
                '}';
    }

    /**
     * Object.clone copies every field; all fields are primitives, so the copy shares no state with
     * its source.
     */
    @Override
    public Cup clone() throws CloneNotSupportedException {
        return (Cup) super.clone();
    }

}
