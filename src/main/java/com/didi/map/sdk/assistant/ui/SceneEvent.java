package com.didi.map.sdk.assistant.ui;

/**
 * 场景事件
 */
public class SceneEvent {
}
