/*
 * A field-less BaseToast subtype, told apart from the other toasts only by its class after CREATOR
 * restores it from a Parcel.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for switching pages, as RemoteService hands it over.
 */
public class SwitchPageToast extends BaseToast {
    public static final Creator<SwitchPageToast> CREATOR = new Creator<SwitchPageToast>() {
        @Override
        public SwitchPageToast createFromParcel(Parcel in) {
            return new SwitchPageToast(in);
        }

        @Override
        public SwitchPageToast[] newArray(int size) {
            return new SwitchPageToast[size];
        }
    };

    public SwitchPageToast(String id) {
        super(id);
    }

    /**
     * BaseToast reads the whole Parcel.
     */
    private SwitchPageToast(Parcel in) {
        super(in);
    }
}
