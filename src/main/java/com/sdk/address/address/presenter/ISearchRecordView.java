/*
 * The page whose progress dialog the search record callbacks close.
 */
package com.sdk.address.address.presenter;

/**
 * 搜索记录页面
 */
public interface ISearchRecordView {

    void dismissProgressDialog();
}
