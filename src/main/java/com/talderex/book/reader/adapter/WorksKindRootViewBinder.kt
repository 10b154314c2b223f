/*
 * Shows each BaseMixedKindItem as a WorksRootItemView and turns a tap on it into two steps: first
 * the caller's onCheck callback, then an analytics event naming the item's type. The callback runs
 * before the event is built, so navigation still happens if building or sending the event throws
 * inside attempt.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.item.WorksRootItemView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.attempt

/**
 * Optional and mutable; when it is null, a tap still sends the analytics event but does nothing
 * else.
 */
class WorksKindRootViewBinder(

        var onCheck: ((item: BaseMixedKindItem) -> Unit)? = null

) : ItemViewBinder<BaseMixedKindItem, WorksKindRootViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootTypeItemView = WorksRootItemView(parent.context)
        return ViewHolder(rootTypeItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BaseMixedKindItem) {
        with(holder.itemView as WorksRootItemView) {
            bindData(item)

            // Each bind sets a new listener that replaces the old one, so a recycled view reports
            // the item it now shows.
            setOnClickListener {
                onCheck?.invoke(item)
                // analytics failures must not break navigation
                attempt {
                    Analysis.sendEventWithExtra("category_list_navigate", "click", JsonUtils.toJsonObj(mapOf(
                            "type" to item.type
                    )))
                }
            }
        }
    }
}
