package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds VirtualCardInfo from a parcel; newArray returns an array of length size with every slot
 * null.
 */
final class VirtualCardInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createVirtualCardInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return createVirtualCardInfoArray(size);
	}

	public final VirtualCardInfo createVirtualCardInfo(Parcel parcel) {
		return new VirtualCardInfo(parcel);
	}

	public final VirtualCardInfo[] createVirtualCardInfoArray(int size) {
		return new VirtualCardInfo[size];
	}
}
