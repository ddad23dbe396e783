/*
 * Supplies the Android Parcelable factory for AppDetail: createFromParcel builds an AppDetail from
 * the parcel's contents, and newArray returns an AppDetail array of the requested size with every
 * slot null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createAppDetail(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return createAppDetailArray(size);
	}

	public final AppDetail createAppDetail(Parcel parcel) {
		return new AppDetail(parcel);
	}

	public final AppDetail[] createAppDetailArray(int size) {
		return new AppDetail[size];
	}
}
