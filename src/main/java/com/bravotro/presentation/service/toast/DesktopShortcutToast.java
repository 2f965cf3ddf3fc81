/*
 * A BaseToast subtype that adds no fields: callers build it from an id, and CREATOR rebuilds it
 * from a Parcel by calling the private Parcel constructor, which leaves all reading to BaseToast.
 */
package com.bravotro.presentation.service.toast;

import android.os.Parcel;

/**
 * Toast for the desktop shortcut offer, as RemoteService hands it over.
 */
public class DesktopShortcutToast extends BaseToast {
    public static final Creator<DesktopShortcutToast> CREATOR = new Creator<DesktopShortcutToast>() {
        @Override
        public DesktopShortcutToast createFromParcel(Parcel in) {
            return new DesktopShortcutToast(in);
        }

        @Override
        public DesktopShortcutToast[] newArray(int size) {
            return new DesktopShortcutToast[size];
        }
    };

    public DesktopShortcutToast(String id) {
        super(id);
    }

    private DesktopShortcutToast(Parcel in) {
        super(in);
    }
}
