/*
 * Parcelable holder for an app id and key string. writeToParcel writes appId and then appKey, and
 * the Parcel constructor reads them back in that same order, so the two must stay in step.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AppIdCreator();
	String appId = "";
	String appKey = "";

	/**
	 * A null string written to the parcel reads back as null here, replacing the "" field
	 * defaults.
	 */
	public AppID(Parcel in) {
		appId = in.readString();
		appKey = in.readString();
	}

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		out.writeString(appId);
		out.writeString(appKey);
	}
}
