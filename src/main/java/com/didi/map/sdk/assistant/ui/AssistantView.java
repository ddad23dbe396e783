/*
 * A view that reports scene show, click, hide and other action events to the ViewListener set on
 * it.
 */
package com.didi.map.sdk.assistant.ui;

/**
 * 助手视图，由宿主传入场景
 */
public interface AssistantView {

    boolean isDestroyed();

    void setViewListener(ViewListener listener);

    interface ViewListener {
        void onSceneShow(SceneEvent type);

        void onSceneClick(SceneEvent type);

        void onSceneHide(SceneEvent type);

        void onSceneEvent(SceneEvent type, int action);
    }
}
