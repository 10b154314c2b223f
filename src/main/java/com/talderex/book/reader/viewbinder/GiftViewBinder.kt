/*
 * Binds Gift items into GiftItemView rows. Each row is built directly from the parent's context,
 * with no layout inflation.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.Gift
import com.talderex.book.reader.view.item.GiftItemView
import com.drakeet.multitype.ItemViewBinder

class GiftViewBinder : ItemViewBinder<Gift, GiftViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GiftItemView(parent.context))
    }

    /**
     * The safe cast skips binding when itemView is not a GiftItemView. Holders created by this
     * binder always hold one.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: Gift) {
        (holder.itemView as? GiftItemView)?.apply {
            bindData(t)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
