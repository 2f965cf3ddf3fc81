/*
 * Carries only what BaseToast holds: the public constructor takes an id, and CREATOR restores an
 * instance from a Parcel.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a package's static extension, as RemoteService hands it over.
 */
public class ExtensionStaticToast extends BaseToast {
    public static final Creator<ExtensionStaticToast> CREATOR = new Creator<ExtensionStaticToast>() {
        @Override
        public ExtensionStaticToast createFromParcel(Parcel in) {
            return new ExtensionStaticToast(in);
        }

        @Override
        public ExtensionStaticToast[] newArray(int size) {
            return new ExtensionStaticToast[size];
        }
    };

    public ExtensionStaticToast(String id) {
        super(id);
    }

    /**
     * Private, so outside code gets parceled instances only through CREATOR; the Parcel is read
     * entirely by BaseToast.
     */
    private ExtensionStaticToast(Parcel in) {
        super(in);
    }
}
