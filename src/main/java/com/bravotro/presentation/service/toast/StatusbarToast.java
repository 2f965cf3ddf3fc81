/*
 * Holds nothing beyond BaseToast: an id constructor for creating it, and a private Parcel
 * constructor, reached through CREATOR, for restoring it.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the status bar, as RemoteService hands it over.
 */
public class StatusbarToast extends BaseToast {
    public static final Creator<StatusbarToast> CREATOR = new Creator<StatusbarToast>() {
        @Override
        public StatusbarToast createFromParcel(Parcel in) {
            return new StatusbarToast(in);
        }

        // Array elements start null; only the length is fixed here.
        @Override
        public StatusbarToast[] newArray(int size) {
            return new StatusbarToast[size];
        }
    };

    public StatusbarToast(String id) {
        super(id);
    }

    private StatusbarToast(Parcel in) {
        super(in);
    }
}
