// Stand-in for the card-wallet (TSM) service's AIDL callback interface (an outside SDK): the one
// call ActivityCallbackProxy marshals as transaction 1.
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmActivityCallback extends IInterface {
    void onActivityCallback(String first, String second, int i, Bundle bundle) throws RemoteException;
}
