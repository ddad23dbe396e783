/*
 * Declares the lifecycle callbacks, show and touch hooks, an enable switch and a close call that
 * an assistant scene must implement.
 */
package com.didi.map.sdk.assistant;

/**
 * 助手场景控制接口，主要用于控制 场景的生命周期。
 */
public interface AssistantSceneController {

    void onShow();

    void onTouch();

    void onStop();

    void onStart();

    void onResume();

    void onPause();

    void onDestroy();

    void setEnabled(boolean enabled);

    /**
     * 关闭助手场景（主要是内部已经逻辑关闭）
     */
    void close();
}
