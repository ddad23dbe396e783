/*
 * Result callback for pay requests: either a typed result or an Error.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
