/*
 * Supplies list rows that each host a MineSubFeaturesView and pass the bound List<Any> straight to
 * that view's bind method.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.view.item.MineSubFeaturesView
import com.drakeet.multitype.ItemViewBinder

class MineSubFeatureViewBinder : ItemViewBinder<List<Any>, MineSubFeatureViewBinder.MineWidgetCardIconViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardIconViewHolder {
        // The row view is built in code from the parent's context rather than inflated from a
        // layout.
        val view = MineSubFeaturesView(parent.context)
        return MineWidgetCardIconViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineWidgetCardIconViewHolder, item: List<Any>) {
        holder.bindData(item)
    }

    inner class MineWidgetCardIconViewHolder(val view: MineSubFeaturesView) : RecyclerView.ViewHolder(view) {
        fun bindData(item: List<Any>) {
            view.bind(item)
        }
    }
}
