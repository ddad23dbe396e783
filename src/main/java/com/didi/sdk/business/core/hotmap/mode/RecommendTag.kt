package com.didi.sdk.business.core.hotmap.mode

/**
 * 推荐卡片的 RF 标签；颜色为 "#RRGGBB" / "#AARRGGBB" 字符串
 */
class RecommendTag(
    var bgColor: String? = null,
    var iconUrl: String? = null,
    var text: String? = null,
    var textColor: String? = null,
    var highlightText: String? = null,
    var highlightColor: String? = null,
    var guideUrl: String? = null,
    var guideIconUrl: String? = null
)
