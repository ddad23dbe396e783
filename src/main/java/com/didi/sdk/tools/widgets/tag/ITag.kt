/*
 * A tag exposes only nullable display text.
 */
package com.didi.sdk.tools.widgets.tag

/**
 * TagFlowLayout 中的一个标签
 */
interface ITag {
    val text: String?
}
