package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the skin entry on the toolbar, as RemoteService hands it over.
 */
public class SkinToolbarToast extends BaseToast {
    public static final Creator<SkinToolbarToast> CREATOR = new Creator<SkinToolbarToast>() {
        @Override
        public SkinToolbarToast createFromParcel(Parcel in) {
            return new SkinToolbarToast(in);
        }

        @Override
        public SkinToolbarToast[] newArray(int size) {
            return new SkinToolbarToast[size];
        }
    };

    public SkinToolbarToast(String id) {
        super(id);
    }

    private SkinToolbarToast(Parcel in) {
        super(in);
    }
}
