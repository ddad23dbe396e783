/*
 * Declares the contract for a push connection service: lifecycle control (start, stop, reconnect,
 * close), connection and heartbeat state queries, registration of listeners, handlers, observers
 * and broadcast receivers, and sending messages in four payload forms. The @ServiceInterface
 * annotation makes this interface the key that RpcServiceFactory uses to resolve an
 * implementation, which PushServiceProxy then forwards every call to. MsgCode holds int constants
 * whose type matches the int-typed send overloads.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceInterface
public interface PushService {

    void start();

    void stop();

    void clear();

    boolean isConnected();

    void handleIntent(Intent intent);

    void setAlias(String alias);

    void setForeground(boolean isForeground);

    void setListener(PushListener listener);

    PushListener getListener();

    void resetState();

    void disconnect();

    void startHeartbeat();

    void stopHeartbeat();

    void reconnect();

    void onNetworkChanged();

    void close();

    boolean isRunning();

    boolean isActive();

    void setBackground(boolean isBackground);

    void addHandler(PushHandler handler);

    void removeHandler(PushHandler handler);

    void addObserver(PushObserver<?> observer);

    void removeObserver(PushObserver<?> observer);

    /**
     * The three addListener and removeListener pairs differ only by parameter type, so a bare null
     * argument is ambiguous at compile time and needs a cast to pick one.
     */
    void addListener(com.didi.sdk.dpush.DPushListener listener);

    void removeListener(com.didi.sdk.dpush.DPushListener listener);

    void addListener(com.didi.sdk.business.api.push.PushEventListener listener);

    void removeListener(com.didi.sdk.business.api.push.PushEventListener listener);

    void addListener(com.didi.sdk.tpush.TPushListener listener);

    void removeListener(com.didi.sdk.tpush.TPushListener listener);

    void register(BroadcastReceiver receiver);

    void unregister(BroadcastReceiver receiver);

    /**
     * Each send overload takes either a typed MsgType or a raw int code, with a Wire Message, a
     * BinaryMsg or a byte array as payload, and returns a BigInteger; PushServiceProxy returns
     * null in place of this when no implementation is present.
     */
    BigInteger send(MsgType msgType, Message msg);

    BigInteger send(int type, Message msg);

    BigInteger send(int type, BinaryMsg msg);

    BigInteger send(int type, byte[] bytes);

    String getToken(Context context, String key);

    /**
     * The values are neither contiguous nor ordered by declaration, so refer to codes by name
     * rather than by range or arithmetic, and give any new code a value that is not already used
     * here.
     */
    interface MsgCode {
        int MSG_NONE = 0;
        int MSG_INIT = 1;
        int MSG_CONNECT = 2;
        int MSG_HEARTBEAT = 3;
        int MSG_CLOSE = 4;
        int MSG_PING = 35;
        int MSG_ERROR = 22;
        int MSG_LOGOUT = 54;
        int MSG_END = 13;

        int MSG_AUTH = 202;

        int MSG_SYNC = 303;
        int MSG_STOP = 301;

        int MSG_PUSH_TOKEN = 111;
        int MSG_NET_CHANGE = 114;

        int MSG_LOGIN = 2000;
        int MSG_LOGIN_ACK = 2001;
        int MSG_LOGIN_REQ = 2002;
        int MSG_REGISTER = 2050;
        int MSG_ACK = 2051;

        int MSG_STATUS = 2060;
        int MSG_ORDER_UPDATE = 2070;
        int MSG_BROADCAST = 2071;
        int MSG_NOTIFY = 2072;

        int MSG_ROUTE = 2073;
        int MSG_DRIVER_LOCATION = 2074;
        int MSG_LOCATION = 2075;
        int MSG_CANCEL = 2076;

        int MSG_CHAT = 2089;
    }


}
