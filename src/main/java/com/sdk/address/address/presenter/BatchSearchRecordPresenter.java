/*
 * Context, view and listener for the batch search record switch; BatchSearchRecordSwitchCallback
 * reads the package-private context and view and passes success on through onSearchFinish.
 */
package com.sdk.address.address.presenter;

import android.content.Context;

import com.sdk.poibase.PoiSelectParam;

/**
 * 批量搜索记录开关的presenter，结果通知给选点监听器
 */
public class BatchSearchRecordPresenter {
    final Context context;
    final ISearchRecordView view;
    private final PoiSelectListener listener;

    public BatchSearchRecordPresenter(Context context, ISearchRecordView view, PoiSelectListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    void onSearchFinish(PoiSelectParam param) {
        listener.onSearchFinish(param);
    }
}
