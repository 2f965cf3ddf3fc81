/*
 * Cloud-input toast, parcelled as nothing but the id from BaseToast.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for cloud input for a package, as RemoteService hands it over.
 */
public class CloudInputToast extends BaseToast {
    /**
     * Reads a CloudInputToast back from a Parcel by handing it to BaseToast's Parcel constructor.
     */
    public static final Creator<CloudInputToast> CREATOR = new Creator<CloudInputToast>() {
        @Override
        public CloudInputToast createFromParcel(Parcel in) {
            return new CloudInputToast(in);
        }

        @Override
        public CloudInputToast[] newArray(int size) {
            return new CloudInputToast[size];
        }
    };

    public CloudInputToast(String id) {
        super(id);
    }

    /**
     * Private, so only CREATOR reads one from a Parcel.
     */
    private CloudInputToast(Parcel in) {
        super(in);
    }
}
