package com.didi.sdk.business.core.hotmap.mode

/**
 * 推荐地点列表
 */
class RecommendListResponse {

    /**
     * 推荐卡片：标题、距离描述、RF 标签、标签文字和坐标
     */
    class RecommendItem(
        var title: String? = null,
        var distanceDesc: String? = null,
        var tag: RecommendTag? = null,
        var labels: List<String>? = null,
        var lat: Double = 0.0,
        var lng: Double = 0.0
    )
}
