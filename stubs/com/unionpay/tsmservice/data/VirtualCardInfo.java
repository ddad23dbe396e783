// Stand-in for the card-wallet (TSM) service's VirtualCardInfo data class (an outside SDK): only the Parcel
// constructor its creator calls and the CREATOR that reaches that creator.
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualCardInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

    VirtualCardInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
