/*
 * Wraps another accessibility delegate and forwards only node-info setup to it, while it drops
 * actions and outgoing events, so services can read the view but cannot act on it.
 */
package com.didi.sdk.tools.utils.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * 包装 view 的无障碍代理：无障碍服务的操作（如点击）不执行，事件不发出；节点信息交给被包装的代理
 */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    /**
     * Returning false reports each action as unhandled, without calling the wrapped delegate or
     * the base class.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean = false

    override fun sendAccessibilityEvent(host: View, eventType: Int) {}

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {}

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        delegate.onInitializeAccessibilityNodeInfo(host, info)
    }
}
