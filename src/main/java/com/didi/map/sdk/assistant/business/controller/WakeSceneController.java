/*
 * Declares an empty SceneType enum nested inside an otherwise empty class.
 */
package com.didi.map.sdk.assistant.business.controller;

/**
 * 唤醒场景控制
 */
public class WakeSceneController {

    public enum SceneType {
    }
}
