package com.kf.universal.base.facade.callback;

import com.kf.universal.base.web.WebPage;

/**
 * Single-method callback that receives a WebPage through onWebReady.
 */
public interface WebReadyCallback {
    void onWebReady(WebPage webPage);
}
