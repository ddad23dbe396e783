/*
 * Handles the server's reply to a single search-record switch request, much like the batch
 * callback. The presenter's progress dialog is closed first on every path. A null result, a
 * nonzero errno or an IOException is a failure. A failure shows an open or close failure toast and
 * resets the switch to !open. On success a toast appears only when opening, and then the
 * presenter's onSearchStart is called with the stored param, where the batch callback calls
 * onSearchFinish.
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
 *搜索记录开关的回调
 */
class SearchRecordSwitchCallback implements RecSugCallback<HttpResultBase> {
    final SearchRecordPresenter presenter;
    /**
     * The requested state; on failure the switch is flipped back to its opposite.
     */
    final boolean open;
    final PoiSelectParam param;
    final SearchRecordSwitchView switchView;

    SearchRecordSwitchCallback(SearchRecordPresenter presenter, boolean open, PoiSelectParam param, SearchRecordSwitchView switchView) {
        this.presenter = presenter;
        this.open = open;
        this.param = param;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(HttpResultBase result) {
        this.presenter.view.dismissProgressDialog();
        // For example, with open false and errno 2, the close-failure toast shows and the switch
        // is set back to on.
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
        // Runs only after a successful reply, so a failed toggle never starts a search.
        this.presenter.onSearchStart(this.param);
    }

    @Override
    public void onFailure(IOException e) {
        this.presenter.view.dismissProgressDialog();
        this.switchView.setSwitchBtn(!this.open);
        if (this.open) {
            ToastHelper.show(this.presenter.context, R.string.search_record_batch_open_fail);
        } else {
            ToastHelper.show(this.presenter.context, R.string.search_record_batch_close_fail);
        }
    }
}
