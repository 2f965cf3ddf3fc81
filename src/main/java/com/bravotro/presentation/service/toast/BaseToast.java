package com.bravotro.presentation.service.toast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every toast carries across RemoteService: the id that the remove calls name. Each
 * subclass adds its own CREATOR, which reads back what writeToParcel wrote.
 */
public abstract class BaseToast implements Parcelable {
    private final String id;

    protected BaseToast(String id) {
        this.id = id;
    }

    protected BaseToast(Parcel in) {
        this.id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
