/*
 * Adds no state to BaseToast; CREATOR's createFromParcel hands the Parcel to the private
 * constructor, which passes it to BaseToast.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for start-up, as RemoteService hands it over.
 */
public class StartupToast extends BaseToast {
    public static final Creator<StartupToast> CREATOR = new Creator<StartupToast>() {
        @Override
        public StartupToast createFromParcel(Parcel in) {
            return new StartupToast(in);
        }

        @Override
        public StartupToast[] newArray(int size) {
            return new StartupToast[size];
        }
    };

    /**
     * The id is passed to BaseToast unchanged.
     */
    public StartupToast(String id) {
        super(id);
    }

    private StartupToast(Parcel in) {
        super(in);
    }
}
