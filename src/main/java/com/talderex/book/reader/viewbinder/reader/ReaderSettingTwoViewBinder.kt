/*
 * Provides the second step of the reader settings panel as a MultiType RecyclerView item. Each
 * holder owns a ReaderSettingPageTwoView built from the parent's context, and each bind passes the
 * entity's worskId to that view's worksId.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.panel.ReaderSettingPageTwoView
import com.drakeet.multitype.ItemViewBinder

/**
 * 设置面板第二步
 */
class ReaderSettingTwoViewBinder : ItemViewBinder<ReaderSettingTwoViewBinder.PageViewEntity, ReaderSettingTwoViewBinder.PageViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageViewHolder {
        val view = ReaderSettingPageTwoView(parent.context)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, entity: PageViewEntity) {
        holder.bindData(entity)
    }

    /**
     * As a data class, two entities are equal exactly when their worskId values match.
     */
    data class PageViewEntity(val worskId: Int)

    inner class PageViewHolder(val pageView: ReaderSettingPageTwoView) : RecyclerView.ViewHolder(pageView) {
        fun bindData(entity: PageViewEntity) {
            pageView.worksId(entity.worskId)
        }
    }
}
