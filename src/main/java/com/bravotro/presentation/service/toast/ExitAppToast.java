/*
 * A BaseToast subtype with no state of its own; all parceled data passes through BaseToast's id
 * and Parcel constructors.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for leaving the app, as RemoteService hands it over.
 */
public class ExitAppToast extends BaseToast {
    public static final Creator<ExitAppToast> CREATOR = new Creator<ExitAppToast>() {
        @Override
        public ExitAppToast createFromParcel(Parcel in) {
            // The private Parcel constructor is reachable only through this Creator.
            return new ExitAppToast(in);
        }

        @Override
        public ExitAppToast[] newArray(int size) {
            return new ExitAppToast[size];
        }
    };

    public ExitAppToast(String id) {
        super(id);
    }

    private ExitAppToast(Parcel in) {
        super(in);
    }
}
