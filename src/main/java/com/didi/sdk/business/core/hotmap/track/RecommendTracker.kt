package com.didi.sdk.business.core.hotmap.track

import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * 推荐卡片埋点：曝光和点击，参数为卡片标题和坐标
 */
object RecommendTracker {

    const val EVENT_CARD_EXPOSURE = "hhdriver_hotmap_recommend_card_sw"
    const val EVENT_CARD_CLICK = "hhdriver_hotmap_recommend_card_ck"

    /** A card without data is not tracked. */
    @JvmStatic
    fun trackCardExposure(item: RecommendListResponse.RecommendItem?) {
        item ?: return
        OmegaSDK.trackEvent(EVENT_CARD_EXPOSURE, params(item))
    }

    @JvmStatic
    fun trackCardClick(item: RecommendListResponse.RecommendItem) {
        OmegaSDK.trackEvent(EVENT_CARD_CLICK, params(item))
    }

    private fun params(item: RecommendListResponse.RecommendItem): MutableMap<String, Any> =
        mutableMapOf("title" to (item.title ?: ""), "lat" to item.lat, "lng" to item.lng)
}
