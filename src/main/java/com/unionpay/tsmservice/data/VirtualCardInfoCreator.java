package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds VirtualCardInfo from a parcel; newArray returns an array of length i with every slot
 * null.
 */
final class VirtualCardInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createVirtualCardInfo(parcel);
	}

	@Override
	public final Object[] newArray(int i) {
		return createVirtualCardInfoArray(i);
	}

	public final VirtualCardInfo createVirtualCardInfo(Parcel parcel) {
		return new VirtualCardInfo(parcel);
	}

	public final VirtualCardInfo[] createVirtualCardInfoArray(int i) {
		return new VirtualCardInfo[i];
	}
}
