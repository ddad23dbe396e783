package com.sdk.address.address.twohundredfortytwoweaydye;

/**
 * 搜索记录页面
 */
public interface ISearchRecordView {

    void dismissProgressDialog();
}
