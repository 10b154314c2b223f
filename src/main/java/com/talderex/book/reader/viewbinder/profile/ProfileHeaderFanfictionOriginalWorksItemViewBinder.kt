/*
 * Lists the original works behind a fanfiction, each as a
 * ProfileHeaderFanfictionOriginalWorksItemView that receives its FanfictionEntity. Tapping a row
 * opens the entity's url through the PageOpenHelper obtained from that row's view.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.view.profile.ProfileHeaderFanfictionOriginalWorksItemView
import com.drakeet.multitype.ItemViewBinder

class ProfileHeaderFanfictionOriginalWorksItemViewBinder : ItemViewBinder<ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity,
        ProfileHeaderFanfictionOriginalWorksItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = ProfileHeaderFanfictionOriginalWorksItemView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FanfictionEntity) {
        holder.bind(item)
    }

    /**
     * singleItem is the only mutable field, so it can change after the entity is built, while
     * title and url stay fixed.
     */
    data class FanfictionEntity(val title: String, val url: String, var singleItem: Boolean)

    class ViewHolder(private val view: ProfileHeaderFanfictionOriginalWorksItemView) : RecyclerView.ViewHolder(view) {
        fun bind(entity: FanfictionEntity) {
            view.entity = entity
            // The listener is replaced on every bind. A recycled row therefore opens the url of
            // its current entity, not the url of the one it showed before.
            view.setOnClickListener { PageOpenHelper.from(view).open(entity.url) }
        }
    }
}
