/*
 * Shows the custom-price option in a donation price list. A DonatePriceView is built in code, its
 * customPrice text comes from the item's data, and a tap calls the listener set through
 * setListener. The listener is optional, so taps do nothing while none is set.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.EmptyHintEntity
import com.talderex.book.reader.view.DonatePriceView
import com.drakeet.multitype.ItemViewBinder

class DonatePriceSelfDefineViewBinder :
    ItemViewBinder<EmptyHintEntity, DonatePriceSelfDefineViewBinder.ViewHolder>() {
    var listener: Listener? = null

    /**
     * Returns this so the call can be chained right after the binder is constructed.
     */
    fun setListener(l: Listener): DonatePriceSelfDefineViewBinder {
        this.listener = l
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DonatePriceView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, c: EmptyHintEntity) {
        if (holder.itemView is DonatePriceView) {
            (holder.itemView as DonatePriceView).customPrice = c.data.toString()
            // The listener is read when the tap happens, not when the row is bound, so a listener
            // set after binding still receives clicks.
            holder.itemView.setOnClickListener {
                if (this@DonatePriceSelfDefineViewBinder.listener != null) {
                    this@DonatePriceSelfDefineViewBinder.listener!!.onSelfDefineItemClicked()
                }
            }
            holder.itemView.tag = 0
        }
    }

    interface Listener {
        fun onSelfDefineItemClicked()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
