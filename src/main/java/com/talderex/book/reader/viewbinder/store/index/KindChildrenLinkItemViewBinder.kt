/*
 * Shows one child category as a list row in a MultiType RecyclerView adapter, with its name, its
 * works count and an optional bottom divider. onCreateViewHolder inflates the row layout and
 * onBindViewHolder hands each KindChildrenItemEntity to the holder, which fills the views and sets
 * the click target.
 */
package com.talderex.book.reader.viewbinder.store.index

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.index.KindChildrenItemEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView

import com.drakeet.multitype.ItemViewBinder

class KindChildrenLinkItemViewBinder : ItemViewBinder<KindChildrenItemEntity, KindChildrenLinkItemViewBinder.KindChildrenLinkItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KindChildrenLinkItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params resolve.
        val itemView = inflater.inflate(R.layout.view_kind_children_item, parent, false)
        val viewHolder = KindChildrenLinkItemViewHolder(itemView)
        viewHolder.bindView<View>(R.layout.view_kind_children_item)
        return viewHolder
    }

    override fun onBindViewHolder(holder: KindChildrenLinkItemViewHolder, item: KindChildrenItemEntity) {
        holder.bindKindChildrenLinkData(item)
    }

    inner class KindChildrenLinkItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val worksKindName: TextView by bindView(R.id.works_kind_name)
        val worksCount: TextView by bindView(R.id.works_count)
        val bottomDivider: View by bindView(R.id.bottom_divider)

        fun bindKindChildrenLinkData(t: KindChildrenItemEntity) {
            worksKindName.text = t.worksKind.name
            worksCount.text = t.worksKind.worksCount.toString()
            // The divider visibility comes from the entity on every bind, so a recycled row never
            // keeps the previous item's divider state.
            bottomDivider.showIf(t.showBottomDivider)

            // A view holds one click listener, so each bind replaces the previous one and the
            // captured t always matches the item currently shown. The click opens indexUri when
            // hasIndex is true; otherwise it opens uri.
            itemView.setOnClickListener {
                itemView.openUrl(
                        if (t.worksKind.hasIndex)
                            t.worksKind.indexUri
                        else
                            t.worksKind.uri
                )
            }
        }
    }
}
