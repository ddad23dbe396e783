/*
 * Rebuilds NinePatchInfo objects for Parcelable by handing each Parcel to NinePatchInfo's Parcel
 * constructor, which must read in write order. newArray allocates a typed NinePatchInfo array of
 * the requested size, filled with nulls.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newNinePatchInfoArray(size);
    }

    public final NinePatchInfo readNinePatchInfo(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] newNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }
}
