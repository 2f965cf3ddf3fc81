package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the ads entry on the toolbar, as RemoteService hands it over.
 */
public class ToolbarAdsToast extends BaseToast {
    public static final Creator<ToolbarAdsToast> CREATOR = new Creator<ToolbarAdsToast>() {
        @Override
        public ToolbarAdsToast createFromParcel(Parcel in) {
            return new ToolbarAdsToast(in);
        }

        @Override
        public ToolbarAdsToast[] newArray(int size) {
            return new ToolbarAdsToast[size];
        }
    };

    public ToolbarAdsToast(String id) {
        super(id);
    }

    private ToolbarAdsToast(Parcel in) {
        super(in);
    }
}
