package com.sdk.poibase.model.search;

/**
 * 检索结果
 */
public class SearchResult {
}
