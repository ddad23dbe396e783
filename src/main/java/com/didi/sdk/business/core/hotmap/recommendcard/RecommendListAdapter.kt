package com.didi.sdk.business.core.hotmap.recommendcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/**
 * 推荐卡片列表：每项一张 RecommendCardViewHolder 卡片，点击"去这里"交给 listener
 */
class RecommendListAdapter(private val listener: OnRecommendListListener?) : RecyclerView.Adapter<BaseViewHolder>() {

    var items: List<KFPanelInfo.IMultiItemType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnRecommendListListener {
        fun onItemClick(poi: MapServiceProvider.PoiInfo, extra: Any?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hh_hotmap_recommend_card, parent, false)
        return RecommendCardViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
