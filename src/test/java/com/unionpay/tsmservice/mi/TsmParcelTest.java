/*
 * Checks the Parcelable support of the TSM data classes. AppID is written, rewound and rebuilt to
 * compare its fields. Every CREATOR must rebuild an object of its own class from an empty parcel
 * and make a typed array of the requested length.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.AppDetail;
import com.unionpay.tsmservice.data.VirtualCardInfo;
import com.unionpay.tsmservice.mi.data.MessageDetail;
import com.unionpay.tsmservice.mi.data.SeAppDetail;
import com.unionpay.tsmservice.mi.data.TransactionDetail;
import com.unionpay.tsmservice.mi.data.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsmParcelTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, and recycles
     * the parcel in finally even if reading throws.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void appIdSurvivesParcel() {
        AppID copy = (AppID) roundTrip(new AppID("a1", "k1"), AppID.CREATOR);
        assertEquals("a1", copy.getAppId());
        assertEquals("k1", copy.getAppKey());
        // newArray must return a real AppID[], not Object[], so typed array casts of its result
        // succeed.
        assertSame(AppID[].class, AppID.CREATOR.newArray(2).getClass());
    }

    private static void assertCreator(Parcelable.Creator creator, Class<?> type) {
        Parcel empty = Parcel.obtain();
        // An empty parcel gives zero or null for every read, and the creator must still return an
        // instance of exactly its own class.
        Object made = creator.createFromParcel(empty);
        empty.recycle();
        assertSame(type, made.getClass());
        Object[] array = creator.newArray(3);
        // The array's component type must be the class itself; with 3 requested, the length must
        // be 3.
        assertSame(type, array.getClass().getComponentType());
        assertEquals(3, array.length);
    }

    @Test
    public void creatorsRebuildObjectsAndMakeTypedArrays() {
        assertCreator(AppDetail.CREATOR, AppDetail.class);
        // Two NinePatchInfo classes live in different packages, so each is named in full.
        assertCreator(com.unionpay.tsmservice.data.NinePatchInfo.CREATOR,
                com.unionpay.tsmservice.data.NinePatchInfo.class);
        assertCreator(VirtualCardInfo.CREATOR, VirtualCardInfo.class);
        assertCreator(MessageDetail.CREATOR, MessageDetail.class);
        assertCreator(com.unionpay.tsmservice.mi.data.NinePatchInfo.CREATOR,
                com.unionpay.tsmservice.mi.data.NinePatchInfo.class);
        assertCreator(SeAppDetail.CREATOR, SeAppDetail.class);
        assertCreator(TransactionDetail.CREATOR, TransactionDetail.class);
        assertCreator(UpdateInfo.CREATOR, UpdateInfo.class);
    }
}
