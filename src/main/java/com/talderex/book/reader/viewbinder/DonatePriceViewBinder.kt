/*
 * Binds donation amounts into DonatePriceView rows that are built in code. A tap reports the row's
 * adapter position and amount to the caller through onChecked, then flips that view's checked
 * state.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.entity.DonatePrice
import com.talderex.book.reader.view.DonatePriceView
import com.drakeet.multitype.ItemViewBinder

class DonatePriceViewBinder(val onChecked: (Int, Int) -> Unit) : ItemViewBinder<DonatePrice, DonatePriceViewBinder.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, item: DonatePrice) {
        // Items are bound only when the holder's view is a DonatePriceView, which
        // onCreateViewHolder always supplies.
        if(holder.itemView is DonatePriceView) {
            (holder.itemView as DonatePriceView).price = item.amount
            holder.itemView.setOnClickListener {
                // The callback runs before the toggle, so it sees the row's state from before the
                // tap.
                onChecked(holder.adapterPosition, item.amount)
                (holder.itemView as DonatePriceView).checked = !(holder.itemView as DonatePriceView).checked
            }
            // The amount is also stored as the view's tag, so code holding only the view can read
            // it back.
            holder.itemView.tag = item.amount
        }
    }

    inner class ViewHolder(itemView: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DonatePriceView(parent.context))
    }

}
