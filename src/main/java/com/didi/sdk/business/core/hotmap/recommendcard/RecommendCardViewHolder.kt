/*
 * Fills one recommendation card from a panel item: title, distance text, a navigation button, an
 * optional coloured tag row and a label list, then logs an exposure. The child views are looked up
 * once when the holder is built and reused on every bind. Because of that, bind clears or rewrites
 * the button listener and the tag row's visibility each time, so a recycled row does not show the
 * previous item's state. A button tap sends the item's coordinates and title to the list listener
 * and logs a click.
 */
package com.didi.sdk.business.core.hotmap.recommendcard

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.track.RecommendTracker
import com.didi.sdk.foundation.tools.UiTools
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 推荐卡片 ViewHolder
 */
class RecommendCardViewHolder(
    itemView: View,
    private val listener: RecommendListAdapter.OnRecommendListListener?
) : BaseViewHolder(itemView) {

    private val titleView: KfTextView = itemView.findViewById(R.id.tv_title)
    private val distanceDescView: KfTextView = itemView.findViewById(R.id.tv_distance_desc)
    private val rfTagLayout: LinearLayout = itemView.findViewById(R.id.layout_rf_tag)
    private val rfIconView: NetImageView = itemView.findViewById(R.id.iv_rf_icon)
    private val rfTextView: KfTextView = itemView.findViewById(R.id.tv_rf_text)
    private val rfHighlightTextView: KfTextView = itemView.findViewById(R.id.tv_rf_highlight_text)
    private val rfGuideIconView: NetImageView = itemView.findViewById(R.id.iv_rf_guide_icon)
    private val labelsLayout: LinearLayout = itemView.findViewById(R.id.ll_labels)
    private val naviButton: KfTextView = itemView.findViewById(R.id.tv_navi_btn)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A payload that is not a RecommendItem becomes null: both texts are set to null, the
        // button gets no listener, the tag row is hidden, labels receive null, and the exposure is
        // still tracked with null.
        val recommendItem = item.data as? RecommendListResponse.RecommendItem

        // 1) 标题
        titleView.text = recommendItem?.title

        // 2) 距离 & 时间描述
        distanceDescView.text = recommendItem?.distanceDesc

        // 3) 去这里按钮点击事件
        naviButton.setOnClickListener(null)
        // The listener is cleared just above so that a reused row with no recommendation has no
        // tap action left over from an earlier item.
        recommendItem?.let { recommend ->
            naviButton.setOnClickListener { view ->
                onCardClick(recommend, recommend, view)
            }
        }

        // 4) RF标签
        recommendItem?.tag?.let { rfTag ->
            rfTagLayout.visibility = View.VISIBLE

            // 设置背景渐变色
            val startColor = UiTools.parseColor(rfTag.bgColor, R.color.color_fff2fa)
            // Using the same start and end colour makes the gradient a flat fill, with all four
            // corners rounded by the same radius.
            val endColor = startColor
            val cornerRadius = UiTools.getDimension(R.dimen._10_dp)
            val bgDrawable = UiTools.buildGradientBackground(
                GradientDrawable(),
                startColor, endColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
            rfTagLayout.background = bgDrawable

            // RF图标
            rfIconView.loadImage(rfTag.iconUrl)

            // RF文字
            rfTextView.text = rfTag.text
            val textColor = UiTools.parseColor(rfTag.textColor, R.color.color_ff40b6)
            rfTextView.setTextColor(textColor)

            // RF高亮文字
            rfHighlightTextView.text = rfTag.highlightText
            val highlightColor = UiTools.parseColor(rfTag.highlightColor, R.color.color_ff00a0)
            rfHighlightTextView.setTextColor(highlightColor)

            // RF攻略图标
            if (!rfTag.guideUrl.isNullOrEmpty()) {
                // The guide icon is shown only when guideUrl is non-empty, because a tap opens
                // that URL. The image itself comes from the separate guideIconUrl field.
                rfGuideIconView.visibility = View.VISIBLE
                rfGuideIconView.loadImage(rfTag.guideIconUrl)
                rfGuideIconView.setOnClickListener { view ->
                    onGuideIconClick(rfTag, view)
                }
            } else {
                rfGuideIconView.visibility = View.GONE
            }
        } ?: run {
            // When the item has no tag, only the outer row is hidden. Its inner views keep their
            // last bound values but are not visible.
            rfTagLayout.visibility = View.GONE
        }

        // 5) 标签
        bindLabels(labelsLayout, recommendItem?.labels)

        // 6) 埋点：卡片item展示
        RecommendTracker.trackCardExposure(recommendItem)
    }

    /**
     * bind passes the same item as both arguments. The first supplies latitude, longitude and
     * title for the PoiInfo, and the second is the one logged as clicked. The listener's second
     * argument is always null.
     */
    private fun onCardClick(recommend: RecommendListResponse.RecommendItem, item: RecommendListResponse.RecommendItem, view: View) {
        listener?.onItemClick(MapServiceProvider.PoiInfo(recommend.lat, recommend.lng, recommend.title), null)
        RecommendTracker.trackCardClick(item)
    }

    /**
     * This listener is attached only when guideUrl is non-empty, so a tap opens that URL, anchored
     * to the guide icon view.
     */
    private fun onGuideIconClick(tag: RecommendTag, view: View) {
        openUrl(tag.guideUrl, rfGuideIconView)
    }
}
