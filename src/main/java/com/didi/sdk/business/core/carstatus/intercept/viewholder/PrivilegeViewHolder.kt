/*
 * Binds one HookInfoBoom.PrivilegeInfo item into a RecyclerView row for the multitype adapter.
 * onCreateViewHolder inflates the row binding and wraps it in ViewHolder. onBindViewHolder fills
 * the title, the highlighted content and the tag flow layout from that binding.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.resolveColor
import com.didi.sdk.foundation.tools.setRichText
import com.didi.sdk.tools.utils.HighlightUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvContent.setRichText(HighlightUtil.highlight(item.content, 24, HIGHLIGHT_COLOR, true))
        // The as? cast yields null when tags is not a MutableList, so setTags then receives null.
        // Element types are not checked at runtime because of erasure.
        holder.binding.tagFlowLayout.setTags(item.tags as? MutableList<TagInfo>)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Resolved once when the companion initializes and shared by every binder instance.
         */
        private val HIGHLIGHT_COLOR = R.color.color_FA6528.resolveColor()
    }

}
