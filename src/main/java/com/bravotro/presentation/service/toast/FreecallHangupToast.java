/*
 * Shaped like the other BaseToast subtypes, with no extra fields, an id constructor for senders
 * and a CREATOR that rebuilds it from a Parcel.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a free call that hung up, as RemoteService hands it over.
 */
public class FreecallHangupToast extends BaseToast {
    public static final Creator<FreecallHangupToast> CREATOR = new Creator<FreecallHangupToast>() {
        @Override
        public FreecallHangupToast createFromParcel(Parcel in) {
            return new FreecallHangupToast(in);
        }

        @Override
        public FreecallHangupToast[] newArray(int size) {
            // Returns a typed array of the requested size with null elements.
            return new FreecallHangupToast[size];
        }
    };

    public FreecallHangupToast(String id) {
        super(id);
    }

    private FreecallHangupToast(Parcel in) {
        super(in);
    }
}
