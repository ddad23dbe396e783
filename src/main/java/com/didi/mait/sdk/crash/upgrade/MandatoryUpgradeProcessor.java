package com.didi.mait.sdk.crash.upgrade;

/**
 * 强制升级后处理器
 */
public interface MandatoryUpgradeProcessor {
    /**
     * 处理强制升级后的逻辑
     * @param packageName 包名
     * @param previousStatus 状态
     * @return 是否已处理
     */
    boolean process(String packageName, int previousStatus);
}
