/*
 * Receives the outcome of a search as one SearchResult passed to onResult.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultCallback {

    /**
     *
     * @param result 搜索结果
     */
    void onResult(SearchResult result);

}
