/*
 * Forwards every PushService call to one implementation that RpcServiceFactory returns, so callers
 * can use the push API through a single shared instance whether or not an implementation exists.
 * When the lookup yields null, void methods do nothing, boolean queries return false, and methods
 * that return objects (the listener, send results, the token) return null. The holder class
 * creates the instance lazily, and the lookup runs in its field initializer, so it happens once,
 * on the first getInstance call. Because the field is final, that result stays fixed for the life
 * of the instance.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.service.RpcServiceFactory;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Proxy of PushService
 */
public final class PushServiceProxy implements PushService {
    // May be null when no implementation is available; every call is then a no-op.
    private final PushService service = RpcServiceFactory.of(PushService.class).getService();

    /**
     * Private so that getInstance is the only way to reach the proxy, which keeps the service
     * lookup to a single run.
     */
    private PushServiceProxy() {
    }

    /**
     * The JVM initialises this nested class on its first access, so INSTANCE is built lazily and
     * thread-safely without explicit synchronisation.
     */
    private static final class InstanceHolder {
        static final PushServiceProxy INSTANCE = new PushServiceProxy();
    }

    public static final PushServiceProxy getInstance() {
        return PushServiceProxy.InstanceHolder.INSTANCE;
    }

    @Override
    public final void setListener(PushListener listener) {
        if (service != null) {
            service.setListener(listener);
        }
    }

    @Override
    public final PushListener getListener() {
        // A null result is ambiguous: it can mean there is no implementation or that the
        // implementation has no listener set.
        return service != null ? service.getListener() : null;
    }

    @Override
    public final void resetState() {
        if (service != null) {
            service.resetState();
        }
    }

    @Override
    public final void disconnect() {
        if (service != null) {
            service.disconnect();
        }
    }

    @Override
    public final void setForeground(boolean foreground) {
        if (service != null) {
            service.setForeground(foreground);
        }
    }

    @Override
    public final void close() {
        if (service != null) {
            service.close();
        }
    }

    @Override
    public final boolean isRunning() {
        // The && short-circuits, so the implementation is queried only when present and its
        // absence reads as false; isActive and isConnected follow the same pattern.
        return service != null && service.isRunning();
    }

    @Override
    public final void startHeartbeat() {
        if (service != null) {
            service.startHeartbeat();
        }
    }

    @Override
    public final void setBackground(boolean background) {
        if (service != null) {
            service.setBackground(background);
        }
    }

    @Override
    public final void reconnect() {
        if (service != null) {
            service.reconnect();
        }
    }

    @Override
    public final boolean isActive() {
        return service != null && service.isActive();
    }

    @Override
    public final void stopHeartbeat() {
        if (service != null) {
            service.stopHeartbeat();
        }
    }

    @Override
    public final void onNetworkChanged() {
        if (service != null) {
            service.onNetworkChanged();
        }
    }

    @Override
    public final void stop() {
        if (service != null) {
            service.stop();
        }
    }

    /**
     * This overload and the two other addListener overloads are resolved at compile time by
     * listener type, and each forwards to the matching overload on the implementation.
     */
    @Override
    public final void addListener(com.didi.sdk.dpush.DPushListener listener) {
        if (service != null) {
            service.addListener(listener);
        }
    }

    @Override
    public final void removeListener(com.didi.sdk.dpush.DPushListener listener) {
        if (service != null) {
            service.removeListener(listener);
        }
    }

    @Override
    public final void addListener(com.didi.sdk.business.api.push.PushEventListener listener) {
        if (service != null) {
            service.addListener(listener);
        }
    }

    @Override
    public final void removeListener(com.didi.sdk.business.api.push.PushEventListener listener) {
        if (service != null) {
            service.removeListener(listener);
        }
    }

    @Override
    public final void addObserver(PushObserver<?> observer) {
        if (service != null) {
            service.addObserver(observer);
        }
    }

    @Override
    public final void removeObserver(PushObserver<?> observer) {
        if (service != null) {
            service.removeObserver(observer);
        }
    }

    @Override
    public final void addListener(com.didi.sdk.tpush.TPushListener listener) {
        if (service != null) {
            service.addListener(listener);
        }
    }

    @Override
    public final void removeListener(com.didi.sdk.tpush.TPushListener listener) {
        if (service != null) {
            service.removeListener(listener);
        }
    }

    @Override
    public final void addHandler(PushHandler handler) {
        if (service != null) {
            service.addHandler(handler);
        }
    }

    @Override
    public final void removeHandler(PushHandler handler) {
        if (service != null) {
            service.removeHandler(handler);
        }
    }

    @Override
    public final void register(BroadcastReceiver receiver) {
        if (service != null) {
            service.register(receiver);
        }
    }

    @Override
    public final void unregister(BroadcastReceiver receiver) {
        if (service != null) {
            service.unregister(receiver);
        }
    }

    @Override
    public final BigInteger send(MsgType type, Message message) {
        // Callers must null-check the result before using it; for example, calling longValue on it
        // throws NullPointerException when no implementation is present.
        return (service != null) ? service.send(type, message) : null;
    }

    @Override
    public final BigInteger send(int msgType, Message message) {
        return (service != null) ? service.send(msgType, message) : null;
    }

    @Override
    public final BigInteger send(int msgType, BinaryMsg message) {
        return (service != null) ? service.send(msgType, message) : null;
    }

    @Override
    public final BigInteger send(int msgType, byte[] bytes) {
        return (service != null) ? service.send(msgType, bytes) : null;
    }

    /**
     * The proxy enforces no order among start, stop, clear and close and keeps no state of its
     * own, so any required call sequence is left to the implementation.
     */
    @Override
    public final void start() {
        if (service != null) {
            service.start();
        }
    }

    @Override
    public final void clear() {
        if (service != null) {
            service.clear();
        }
    }

    @Override
    public final boolean isConnected() {
        return service != null && service.isConnected();
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (service != null) {
            service.handleIntent(intent);
        }
    }

    @Override
    public final void setAlias(String alias) {
        if (service != null) {
            service.setAlias(alias);
        }
    }

    @Override
    public final String getToken(Context context, String key) {
        // Returns null both when there is no implementation and when the implementation itself
        // returns null, so callers cannot tell the two cases apart.
        return (service != null) ? service.getToken(context, key) : null;
    }
}
