/*
 * Adds no fields to BaseToast; instances come from the id constructor or from CREATOR, which feeds
 * a Parcel to the private constructor.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the toolbar, as RemoteService hands it over.
 */
public class ToolbarToast extends BaseToast {
    public static final Creator<ToolbarToast> CREATOR = new Creator<ToolbarToast>() {
        @Override
        public ToolbarToast createFromParcel(Parcel in) {
            return new ToolbarToast(in);
        }

        @Override
        public ToolbarToast[] newArray(int size) {
            return new ToolbarToast[size];
        }
    };

    /**
     * The id passes to BaseToast unchanged.
     */
    public ToolbarToast(String id) {
        super(id);
    }

    private ToolbarToast(Parcel in) {
        super(in);
    }
}
