package com.didi.map.sdk.assistant.ui;

/**
 * 唤醒场景
 */
public class WakeScene {
}
