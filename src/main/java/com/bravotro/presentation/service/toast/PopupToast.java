/*
 * A BaseToast subtype with no fields of its own, built from an id or read back from a Parcel
 * through CREATOR.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a popup, as RemoteService hands it over.
 */
public class PopupToast extends BaseToast {
    public static final Creator<PopupToast> CREATOR = new Creator<PopupToast>() {
        @Override
        public PopupToast createFromParcel(Parcel in) {
            return new PopupToast(in);
        }

        @Override
        public PopupToast[] newArray(int size) {
            return new PopupToast[size];
        }
    };

    public PopupToast(String id) {
        super(id);
    }

    /**
     * Only CREATOR calls this, and BaseToast does all the reading.
     */
    private PopupToast(Parcel in) {
        super(in);
    }
}
