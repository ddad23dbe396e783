/*
 * Context, view and listener for the single search record switch; SearchRecordSwitchCallback reads
 * the package-private context and view and passes success on through onSearchStart.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.poibase.PoiSelectParam;

/**
 * 搜索记录开关的presenter，结果通知给选点监听器
 */
public class SearchRecordPresenter {
    final Context context;
    final ISearchRecordView view;
    private final PoiSelectListener listener;

    public SearchRecordPresenter(Context context, ISearchRecordView view, PoiSelectListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    void onSearchStart(PoiSelectParam param) {
        listener.onSearchStart(param);
    }
}
