/*
 * Declares the callbacks that POI selection pages send to a presenter. They cover selecting,
 * deselecting, confirming and cancelling a POI, the start and end of a search, and search-record
 * text and focus changes. They also cover single and batch search-record switch requests and page
 * status changes. Every method except onStatusChanged receives the PoiSelectParam of the page that
 * raised it.
 */
package com.sdk.address.address.presenter;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 *地图选点监听器
 */
public interface PoiSelectListener {

    /**
     * 选中Poi
     */
    void onPoiSelected(PoiSelectParam param, RpcPoi rpcPoi);

    /**
     * 取消选中poi
     */
    void onPoiDeselected(PoiSelectParam param, RpcPoi rpcPoi);

    /**
     * 确认poi
     */
    void onPoiConfirmed(PoiSelectParam param, RpcPoi rpcPoi);

    /**
     * 取消确认poi
     */
    void onPoiCancelled(PoiSelectParam param, RpcPoi rpcPoi);

    /**
     * 搜索开始
     */
    void onSearchStart(PoiSelectParam param);

    /**
     * 搜索结束
     */
    void onSearchFinish(PoiSelectParam param);

    /**
     * 搜索记录变化
     */
    void onSearchRecordChanged(PoiSelectParam param, String text, boolean isFocus);

    /**
     * Reports a switch toggle for the given parameter, with checked as the switch state the caller
     * passes.
     */
    void onSwitchToggled(PoiSelectParam param, boolean checked);

    /**
     * 批量开关切换通知
     */
    void onSwitchBatchRequested(PoiSelectParam param, boolean open, SearchRecordSwitchView switchView);


    /**
     * 页面状态变化通知
     */
    void onStatusChanged(int statusValue);
}
