/*
 * A BaseToast subtype with no state of its own: the public constructor wraps an id, and CREATOR
 * rebuilds an instance from a Parcel through the private constructor, leaving all reading to
 * BaseToast.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for a placeholder on the visual keyboard, as RemoteService hands it over.
 */
public class VisualKeyboardDummyToast extends BaseToast {
    public static final Creator<VisualKeyboardDummyToast> CREATOR = new Creator<VisualKeyboardDummyToast>() {
        @Override
        public VisualKeyboardDummyToast createFromParcel(Parcel in) {
            return new VisualKeyboardDummyToast(in);
        }

        @Override
        public VisualKeyboardDummyToast[] newArray(int size) {
            // Elements start null.
            return new VisualKeyboardDummyToast[size];
        }
    };

    public VisualKeyboardDummyToast(String id) {
        super(id);
    }

    private VisualKeyboardDummyToast(Parcel in) {
        super(in);
    }
}
