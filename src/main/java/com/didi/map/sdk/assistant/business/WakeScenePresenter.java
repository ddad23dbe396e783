/*
 * Base class for the data side of a wake scene. enterScene stores the scene and tag, takes the
 * context as the host when it implements HostView, and binds an AssistantView through a weak
 * reference. Binding installs a ViewListener that passes only onSceneEvent on to the subclass and
 * ignores show, click and hide. Subclasses must supply onSceneEvent and onActionResult. end()
 * marks the presenter ended and clears the scene, after which getCurrentScene returns null and
 * getWakeSceneRetainTime returns -1.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.AssistantLog;
import com.didi.map.sdk.assistant.business.controller.WakeSceneController.SceneType;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.AssistantView;
import com.didi.map.sdk.assistant.ui.HostView;
import com.didi.map.sdk.assistant.ui.SceneEvent;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

/**
 * 注意区分 presenter 和 controller
 * presenter是场景的数据层，为scene和view的数据来源
 */
public abstract class WakeScenePresenter {

    private static final String TAG = "WakeScenePresenter";
    protected HostView hostView;
    protected WakeScene scene;
    /**
     * The view is held weakly so the presenter does not keep it reachable; read it through
     * getActiveView, never directly.
     */
    private WeakReference<AssistantView> viewRef;
    private String sceneTag;

    /**
     * Set by end() and never reset in this class, so after a later enterScene getScene returns the
     * new scene while getCurrentScene still returns null.
     */
    protected boolean ended;

    /**
     * 进入场景 对于动作类型最好提供一个
     */
    public void enterScene(Context context, String sceneTag,
                           WakeScene scene,
                           SceneType sceneType,
                           AssistantView assistantView) {
        log("enterScene " + scene);
        this.scene = scene;
        this.sceneTag = sceneTag;
        // 宿主页面提供剩余时间，见 getWakeSceneRetainTime
        if (context instanceof HostView) {
            setHostView((HostView) context);
        }
        bindView(assistantView);
    }


    // 动态获取view
    protected AssistantView getActiveView() {
        // The result is null when nothing was bound, when the view has been garbage collected, or
        // when the view reports itself destroyed.
        AssistantView view = viewRef != null ? viewRef.get() : null;
        if (view != null && !view.isDestroyed()) {
            return view;
        }
        return null;
    }

    void setHostView(HostView hostView) {
        this.hostView = hostView;
    }

    /**
     * 导航模块会出现各种异常场景，由于弹层保留时间可能过短，故提供此方法作为辅助驻留逻辑
     *
     * @return 宿主剩余时间，无场景或宿主时为-1
     */
    protected long getWakeSceneRetainTime() {
        // Both the scene and the host are needed; for example, after end() the scene is null, so
        // the result is -1 even with a host set.
        if (scene != null && hostView != null) {
            long hostRemainTime = hostView.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
            return hostRemainTime;
        } else {
            return -1;
        }
    }

    // 用于场景判断 避免同一场景重复创建
    protected WakeScene getScene() {
        return scene;
    }

    protected String getSceneTag() {
        return sceneTag;
    }

    void bindView(AssistantView assistantView) {
        // A null view returns early and leaves any earlier viewRef and listener in place.
        if (assistantView == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        viewRef = new WeakReference<>(assistantView);
        // Each bind replaces the view's listener, and only onSceneEvent reaches the subclass, with
        // its int action passed as extra.
        assistantView.setViewListener(new AssistantView.ViewListener() {
            @Override
            public void onSceneShow(SceneEvent type) {

            }

            @Override
            public void onSceneClick(SceneEvent type) {
            }

            @Override
            public void onSceneHide(SceneEvent type) {
            }

            @Override
            public void onSceneEvent(SceneEvent type, int action) {
                WakeScenePresenter.this.onSceneEvent(type, action);
            }
        });
    }

    protected void log(String text) {
        AssistantLog.INSTANCE.getLogger().log(TAG, text);
    }

    /**
     * 针对一个action的可单独处理事件 主要用于多份卡
     */
    protected abstract void onSceneEvent(SceneEvent type, int extra);

    /**
     * 对于空事务需要做特殊处理 工作时抛出的
     *
     * @param actionResult of action
     */
    public abstract void onActionResult(ActionResult actionResult);

    /**
     * 获取当前场景
     */
    public WakeScene getCurrentScene() {
        // After end() this returns null even if enterScene stored a new scene later, because ended
        // is never cleared.
        return ended ? null : scene;
    }

    /**
     * 优先级，数字越小代表优先级越高
     */
    public int getPriority() {
        // The default of 0 is the highest priority under the lower-is-higher rule; a larger
        // returned value ranks a presenter lower.
        return 0;
    }

    public void end() {
        // Ended is set before the scene is cleared, so getCurrentScene returns null from this
        // point on.
        ended = true;
        scene = null;
    }

    public String getExtraInfo() {
        return null;
    }
}
