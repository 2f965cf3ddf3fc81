/*
 * Background-image toast that carries only the id BaseToast defines.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the background image, as RemoteService hands it over.
 */
public class BackgroundImageToast extends BaseToast {
    /**
     * createFromParcel goes through the private constructor, which reads the id back; newArray
     * only allocates.
     */
    public static final Creator<BackgroundImageToast> CREATOR = new Creator<BackgroundImageToast>() {
        @Override
        public BackgroundImageToast createFromParcel(Parcel in) {
            return new BackgroundImageToast(in);
        }

        @Override
        public BackgroundImageToast[] newArray(int size) {
            return new BackgroundImageToast[size];
        }
    };

    public BackgroundImageToast(String id) {
        super(id);
    }

    /**
     * Private, so only CREATOR builds one from a Parcel.
     */
    private BackgroundImageToast(Parcel in) {
        super(in);
    }
}
