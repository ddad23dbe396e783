/*
 * Requests RpcRecSug data for a keyword and hands the reply to the given callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RecSugCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugRequester {

    void requestRecSug(String keyword, RecSugCallback<RpcRecSug> callback);

}
