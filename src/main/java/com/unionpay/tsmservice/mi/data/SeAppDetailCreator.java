/*
 * Parcelable.Creator for SeAppDetail. The untyped overrides delegate to typed helpers: one
 * constructs SeAppDetail from the Parcel in its write order, the other allocates a SeAppDetail
 * array of null slots.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newSeAppDetailArray(size);
    }

    public final SeAppDetail readSeAppDetail(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }
}
