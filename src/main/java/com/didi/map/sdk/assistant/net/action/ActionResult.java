package com.didi.map.sdk.assistant.net.action;

/**
 * 一个action的执行结果
 */
public class ActionResult {
}
