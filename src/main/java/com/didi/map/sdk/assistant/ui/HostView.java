package com.didi.map.sdk.assistant.ui;

/**
 * 宿主（承载助手的页面）
 */
public interface HostView {

    /**
     * @return 宿主剩余展示时间
     */
    long getRemainTime();
}
