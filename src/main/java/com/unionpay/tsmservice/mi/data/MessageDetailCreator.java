/*
 * Parcelable.Creator for MessageDetail. createFromParcel passes the Parcel to MessageDetail's
 * Parcel constructor, which must read fields in the order they were written. newArray returns a
 * MessageDetail array whose slots start null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newMessageDetailArray(size);
    }

    public final MessageDetail readMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newMessageDetailArray(int size) {
        return new MessageDetail[size];
    }
}
