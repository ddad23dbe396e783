/*
 * Base class of the heat-map panel list holders. Subclasses implement bind for one item, and can
 * use the shared helpers to rebuild a row of label TextViews or open a link.
 */
package com.didi.sdk.business.core.hotmap.recommendcard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/**
 * 热力图面板列表的 ViewHolder 基类
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: KFPanelInfo.IMultiItemType)

    /**
     * 每个标签一个 TextView，标签之间留 6dp 间距；没有标签时隐藏整个布局
     */
    protected fun bindLabels(layout: LinearLayout, labels: List<*>?) {
        // Clears the old labels first because holders are recycled; without this, labels from a
        // previous item would stay.
        layout.removeAllViews()
        // 6dp in pixels, e.g. 18 at density 3, set as the end margin of each label, the last one
        // included.
        val gap = (6 * layout.resources.displayMetrics.density).toInt()
        labels?.forEach { label ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.marginEnd = gap
            layout.addView(TextView(layout.context).apply { text = label?.toString() }, params)
        }
        // A null or empty list leaves no children, so the row is hidden.
        layout.visibility = if (layout.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * 用系统能处理该链接的页面打开 url；空 url 不处理
     */
    protected fun openUrl(url: String?, view: View) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (view.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // When no app can handle the url, the exception is caught and nothing opens.
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no page can show this url
        }
    }
}
