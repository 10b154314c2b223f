/*
 * Shows one donation history entry. It builds a DonateHistoryItemView in code instead of inflating
 * a layout, and on bind assigns the Donate item to that view's donate property.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.Donate
import com.talderex.book.reader.view.item.DonateHistoryItemView
import com.drakeet.multitype.ItemViewBinder

class DonateHistoryItemViewBinder : ItemViewBinder<Donate, DonateHistoryItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DonateHistoryItemView(parent.context))
    }

    /**
     * The cast uses as?, so if the item view is any other type the assignment is skipped and
     * nothing is thrown.
     */
    override fun onBindViewHolder(holder: ViewHolder, c: Donate) {
        (holder.itemView as? DonateHistoryItemView)?.donate = c
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
}
