/*
 * Handles the server's reply to a batch request that opens or closes search records. The
 * presenter's progress dialog is dismissed on every outcome. A null result, a nonzero errno or an
 * IOException all count as failure. On failure a toast is chosen by open, and the switch is set
 * back to !open. On success a toast shows only when opening, and then the presenter's
 * onSearchFinish gets the stored param.
 */
package com.sdk.address.address.presenter;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RecSugCallback;

import java.io.IOException;

/**
 *实现搜索记录开关接口的回调
 */
class BatchSearchRecordSwitchCallback implements RecSugCallback<HttpResultBase> {
    /**
     * Supplies view, context and onSearchFinish, which both callbacks use.
     */
    final BatchSearchRecordPresenter presenter;
    /**
     * The state that was requested; on failure the switch is set to its opposite.
     */
    final boolean open;
    final PoiSelectParam param;
    final SearchRecordSwitchView switchView;

    BatchSearchRecordSwitchCallback(BatchSearchRecordPresenter presenter, boolean open, PoiSelectParam param, SearchRecordSwitchView switchView) {
        this.presenter = presenter;
        this.open = open;
        this.param = param;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(HttpResultBase result) {
        this.presenter.view.dismissProgressDialog();
        // For example, errno 1 with open true shows the open-failure toast and sets the switch to
        // off.
        if (result == null || result.errno != 0) {
            if (this.open) {
                ToastHelper.show(this.presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.show(this.presenter.context, R.string.search_record_batch_close_fail);
            }
            this.switchView.setSwitchBtn(!this.open);
            return;
        }
        if (this.open) {
            ToastHelper.show(this.presenter.context, R.string.search_record_batch_success);
        }
        this.presenter.onSearchFinish(this.param);
    }

    @Override
    public void onFailure(IOException e) {
        this.presenter.view.dismissProgressDialog();
        // Reverts the switch before the toast, unlike onSuccess, which reverts it after the toast.
        this.switchView.setSwitchBtn(!this.open);
        if (this.open) {
            ToastHelper.show(this.presenter.context, R.string.search_record_batch_open_fail);
        } else {
            ToastHelper.show(this.presenter.context, R.string.search_record_batch_close_fail);
        }
    }
}
