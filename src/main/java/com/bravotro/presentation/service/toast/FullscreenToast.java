/*
 * Wraps BaseToast without adding state, so once CREATOR has rebuilt it from a Parcel its class
 * alone tells it apart.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for full screen, as RemoteService hands it over.
 */
public class FullscreenToast extends BaseToast {
    public static final Creator<FullscreenToast> CREATOR = new Creator<FullscreenToast>() {
        @Override
        public FullscreenToast createFromParcel(Parcel in) {
            // Hands the Parcel to the private constructor, which passes it on to BaseToast.
            return new FullscreenToast(in);
        }

        @Override
        public FullscreenToast[] newArray(int size) {
            return new FullscreenToast[size];
        }
    };

    /**
     * The id goes straight to BaseToast unchanged.
     */
    public FullscreenToast(String id) {
        super(id);
    }

    private FullscreenToast(Parcel in) {
        super(in);
    }
}
