/*
 * Creates TransactionDetail objects from a Parcel through TransactionDetail's Parcel constructor,
 * which reads fields in the order they were written. It also creates TransactionDetail arrays of
 * the given length; a negative length throws NegativeArraySizeException.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.newTransactionDetailArray(size);
    }

    public final TransactionDetail readTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] newTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }
}
