package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the next word for a package, as RemoteService hands it over.
 */
public class NextWordToast extends BaseToast {
    public static final Creator<NextWordToast> CREATOR = new Creator<NextWordToast>() {
        @Override
        public NextWordToast createFromParcel(Parcel in) {
            return new NextWordToast(in);
        }

        @Override
        public NextWordToast[] newArray(int size) {
            return new NextWordToast[size];
        }
    };

    public NextWordToast(String id) {
        super(id);
    }

    private NextWordToast(Parcel in) {
        super(in);
    }
}
