/*
 * Carries only BaseToast's state; it is created from an id, and its CREATOR restores it by passing
 * the Parcel to the private constructor, which hands it on to BaseToast.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the call network setting on the toolbar, as RemoteService hands it over.
 */
public class VoipSetNetworkToolbarToast extends BaseToast {
    public static final Creator<VoipSetNetworkToolbarToast> CREATOR = new Creator<VoipSetNetworkToolbarToast>() {
        @Override
        public VoipSetNetworkToolbarToast createFromParcel(Parcel in) {
            return new VoipSetNetworkToolbarToast(in);
        }

        @Override
        public VoipSetNetworkToolbarToast[] newArray(int size) {
            // Returns a typed array with null elements.
            return new VoipSetNetworkToolbarToast[size];
        }
    };

    public VoipSetNetworkToolbarToast(String id) {
        super(id);
    }

    private VoipSetNetworkToolbarToast(Parcel in) {
        super(in);
    }
}
