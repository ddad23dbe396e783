// Stand-in for the RPC transport SDK (com.didichuxing.foundation.rpc): no server is reached; each
// call is answered by the handler that a test or run registered for its method, and every request
// is kept so a test can read what was sent.
package com.didichuxing.foundation.rpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RpcService {

    /**
     * The outcome of one call: exactly one of the two methods runs.
     */
    public interface RpcCallback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }

    /**
     * The untyped name of the same contract.
     */
    public interface Callback extends RpcCallback<Object> {
    }

    /**
     * Answers a request to one method: returns the response, or throws for a failed call.
     */
    public interface Handler {
        Object handle(Map<String, Object> params) throws IOException;
    }

    /**
     * A request as it was sent.
     */
    public static final class Request {
        public final String method;
        public final Map<String, Object> params;

        Request(String method, Map<String, Object> params) {
            this.method = method;
            this.params = params;
        }
    }

    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private RpcService() {
    }

    /**
     * Sets the handler for {@code method}; null removes it.
     */
    public static void register(String method, Handler handler) {
        if (handler == null) {
            handlers.remove(method);
        } else {
            handlers.put(method, handler);
        }
    }

    public static List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Sends a request and answers on the calling thread; with no handler for the method the call
     * fails as an unreachable server would.
     */
    @SuppressWarnings("unchecked")
    public static <T> void call(String method, Map<String, Object> params, RpcCallback<T> callback) {
        requests.add(new Request(method, params));
        Handler handler = handlers.get(method);
        Object result;
        try {
            if (handler == null) {
                throw new IOException("no server for " + method);
            }
            result = handler.handle(params);
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess((T) result);
        }
    }
}
