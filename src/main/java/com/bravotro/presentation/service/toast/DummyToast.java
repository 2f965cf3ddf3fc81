/*
 * Adds nothing to BaseToast: it is made from an id, or restored from a Parcel by CREATOR through
 * the private constructor.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a placeholder, as RemoteService hands it over.
 */
public class DummyToast extends BaseToast {
    public static final Creator<DummyToast> CREATOR = new Creator<DummyToast>() {
        @Override
        public DummyToast createFromParcel(Parcel in) {
            return new DummyToast(in);
        }

        @Override
        public DummyToast[] newArray(int size) {
            // The array's elements start null; only its length is set here.
            return new DummyToast[size];
        }
    };

    public DummyToast(String id) {
        super(id);
    }

    private DummyToast(Parcel in) {
        super(in);
    }
}
