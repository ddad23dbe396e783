// Stand-in for the card-wallet (TSM) service's AppID creator (an outside SDK), made like the
// other creators of the service: rebuilds an AppID from a Parcel and makes AppID arrays.
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

final class AppIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AppID(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppID[size];
    }
}
