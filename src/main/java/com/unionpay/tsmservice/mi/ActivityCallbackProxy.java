/*
 * Client-side Binder proxy that marshals onActivityCallback into transaction 1 on the remote
 * binder. It writes the interface token, both strings, the int and a presence flag followed by the
 * Bundle if one is given. If transact reports the call unhandled and ActivityCallbackDefaults has
 * a default implementation, the call is passed to that object instead.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ActivityCallbackProxy
implements ITsmActivityCallback
{

ActivityCallbackProxy(IBinder remote)
{
super();
this.remote = remote;
}

@Override
public final IBinder asBinder()
{
return this.remote;
}

@Override
public final void onActivityCallback(String first, String second, int i, Bundle bundle) throws RemoteException
{
Parcel data = Parcel.obtain();
Parcel reply = Parcel.obtain();
try
{
{
data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmActivityCallback");
data.writeString(first);
data.writeString(second);
data.writeInt(i);
// The 1/0 flag tells the receiving side whether Bundle data follows, so a null bundle is sent as a
// single 0.
if(bundle != null)
{
data.writeInt(1);
bundle.writeToParcel(data, 0);
}
else
{
data.writeInt(0);
}
// Flag 0 makes the call synchronous: it blocks until the remote side has filled the reply parcel.
boolean handled = this.remote.transact(1, data, reply, 0);
if(handled || ActivityCallbackDefaults.getDefaultImpl() == null)
{
// Rethrows on this side any exception the remote side wrote into the reply.
reply.readException();
return;
}
else
{
// The remote side did not handle the call; fall back to the local default implementation.
ActivityCallbackDefaults.getDefaultImpl().onActivityCallback(first, second, i, bundle);
}
}
}
finally
{
// Both parcels are recycled in finally, so they go back to the pool even when transact or
// readException throws.
reply.recycle();
data.recycle();
}
}

public static ITsmActivityCallback defaultImpl;
private IBinder remote;
}
