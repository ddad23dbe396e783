/*
 * Supplies the Android Parcelable factory for NinePatchInfo: createFromParcel delegates to the
 * NinePatchInfo parcel constructor, and newArray returns a NinePatchInfo array of the given size
 * whose slots are all null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createNinePatchInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return createNinePatchInfoArray(size);
	}

	public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
		return new NinePatchInfo(parcel);
	}

	public final NinePatchInfo[] createNinePatchInfoArray(int size) {
		return new NinePatchInfo[size];
	}
}
