// Stand-in for the outside long-connection push channel (the PushService implementation): no server; it keeps the connection state and listeners, numbers sent messages, and receive(msgType, data) delivers an incoming push to every added observer.
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.push.PushEventListener;
import com.didi.sdk.business.api.appinfo.AppInfoDelegate;
import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the outside long-connection push channel: the PushService that RpcServiceFactory
 * hands to PushServiceProxy. There is no server. The connection state is kept here, send(..)
 * encodes the message and gives it the next message id (null while disconnected), and
 * receive(..) is the channel's incoming side: it delivers a message to every added observer.
 * One channel per process: the app registers getInstance() with ServiceLoader.
 */
public final class PushServiceStandIn implements PushService {

    private static final PushServiceStandIn INSTANCE = new PushServiceStandIn();

    private final List<PushObserver<?>> observers = new CopyOnWriteArrayList<>();
    private final List<PushHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final List<BroadcastReceiver> receivers = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private PushListener listener;
    private String alias;
    private boolean running;
    private boolean connected;
    private boolean heartbeat;
    private boolean foreground = true;
    private BigInteger lastMsgId = BigInteger.ZERO;

    private PushServiceStandIn() {
    }

    public static PushServiceStandIn getInstance() {
        return INSTANCE;
    }

    /** The incoming side of the channel: a message of the given type reaches every observer. */
    public void receive(int msgType, byte[] data) {
        for (PushObserver<?> observer : observers) {
            observer.onReceive(msgType, data);
        }
    }

    @Override public synchronized void start() { running = true; connected = true; }

    @Override public synchronized void stop() { running = false; disconnect(); }

    @Override public void clear() {
        observers.clear();
        handlers.clear();
        listeners.clear();
        receivers.clear();
        listener = null;
    }

    @Override public void close() { stop(); clear(); }

    @Override public synchronized boolean isConnected() { return connected; }

    @Override public synchronized boolean isRunning() { return running; }

    @Override public synchronized boolean isActive() { return connected && heartbeat && foreground; }

    /** Hands the intent to every registered receiver. */
    @Override public void handleIntent(Intent intent) {
        Context context = AppInfoDelegate.getInstance().getContext();
        for (BroadcastReceiver receiver : receivers) {
            receiver.onReceive(context, intent);
        }
    }

    @Override public void setAlias(String alias) { this.alias = alias; }

    /** The two flags are reconciled into one: the later call wins. */
    @Override public synchronized void setForeground(boolean isForeground) { foreground = isForeground; }

    @Override public synchronized void setBackground(boolean isBackground) { foreground = !isBackground; }

    @Override public void setListener(PushListener listener) { this.listener = listener; }

    @Override public PushListener getListener() { return listener; }

    @Override public synchronized void resetState() { disconnect(); lastMsgId = BigInteger.ZERO; }

    @Override public synchronized void disconnect() { connected = false; heartbeat = false; }

    @Override public synchronized void startHeartbeat() { heartbeat = connected; }

    @Override public synchronized void stopHeartbeat() { heartbeat = false; }

    @Override public synchronized void reconnect() { connected = running; }

    @Override public void onNetworkChanged() { reconnect(); }

    @Override public void addHandler(PushHandler handler) { handlers.add(handler); }

    @Override public void removeHandler(PushHandler handler) { handlers.remove(handler); }

    @Override public void addObserver(PushObserver<?> observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    @Override public void removeObserver(PushObserver<?> observer) { observers.remove(observer); }

    @Override public void addListener(DPushListener listener) { listeners.add(listener); }

    @Override public void removeListener(DPushListener listener) { listeners.remove(listener); }

    @Override public void addListener(PushEventListener listener) { listeners.add(listener); }

    @Override public void removeListener(PushEventListener listener) { listeners.remove(listener); }

    @Override public void addListener(TPushListener listener) { listeners.add(listener); }

    @Override public void removeListener(TPushListener listener) { listeners.remove(listener); }

    @Override public void register(BroadcastReceiver receiver) { receivers.add(receiver); }

    @Override public void unregister(BroadcastReceiver receiver) { receivers.remove(receiver); }

    @Override public BigInteger send(MsgType msgType, Message msg) { return send(msgType.getValue(), msg.encode()); }

    @Override public BigInteger send(int type, Message msg) { return send(type, msg.encode()); }

    @Override public BigInteger send(int type, BinaryMsg msg) { return send(type, msg.encode()); }

    /** No server takes the bytes; a connected channel only numbers them. */
    @Override public synchronized BigInteger send(int type, byte[] bytes) {
        if (!connected || bytes == null) return null;
        lastMsgId = lastMsgId.add(BigInteger.ONE);
        return lastMsgId;
    }

    /** One token per key, made on first request and kept for this process. */
    @Override public synchronized String getToken(Context context, String key) {
        String token = tokens.get(key);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(key, token);
        }
        return token;
    }
}
