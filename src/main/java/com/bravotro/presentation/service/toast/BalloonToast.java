/*
 * Balloon toast with no fields beyond BaseToast's id.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a balloon, as RemoteService hands it over.
 */
public class BalloonToast extends BaseToast {
    /**
     * Turns a Parcel back into a BalloonToast; newArray only allocates the typed array.
     */
    public static final Creator<BalloonToast> CREATOR = new Creator<BalloonToast>() {
        @Override
        public BalloonToast createFromParcel(Parcel in) {
            return new BalloonToast(in);
        }

        @Override
        public BalloonToast[] newArray(int size) {
            return new BalloonToast[size];
        }
    };

    public BalloonToast(String id) {
        super(id);
    }

    private BalloonToast(Parcel in) {
        super(in);
    }
}
