package com.didi.sdk.business.core.hotmap.mode

/**
 * 热力图面板信息
 */
class KFPanelInfo {

    /**
     * 面板列表中的一项，data 为该项的数据（如推荐卡片的 RecommendListResponse.RecommendItem）
     */
    interface IMultiItemType {
        /**
         * Typed as Any?, so a holder must cast it to the type it renders.
         */
        val data: Any?
    }
}
