package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.ITag

/**
 * 权益标签
 */
class TagInfo(override var text: String? = null) : ITag
