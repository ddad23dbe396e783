/*
 * Parcelable.Creator for UpdateInfo. createFromParcel builds an UpdateInfo from the Parcel via its
 * Parcel constructor, reading in write order. newArray returns an UpdateInfo array of the
 * requested size with null entries.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newUpdateInfoArray(size);
    }

    public final UpdateInfo readUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] newUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }
}
