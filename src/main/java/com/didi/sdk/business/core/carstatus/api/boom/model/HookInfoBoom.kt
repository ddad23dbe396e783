package com.didi.sdk.business.core.carstatus.api.boom.model

/**
 * 订单拦截弹窗的数据
 */
class HookInfoBoom {

    /**
     * 一条权益：标题、带 {} 高亮的内容和标签
     */
    class PrivilegeInfo(
        var title: String? = null,
        var content: String? = null,
        var tags: List<TagInfo>? = null
    )
}
