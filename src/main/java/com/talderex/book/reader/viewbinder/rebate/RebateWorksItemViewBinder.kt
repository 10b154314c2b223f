/*
 * Binds each WorksV1 item to a RebateWorksItemView built in code, not inflated from a layout,
 * through a holder that asks for no divider. onCreateViewHolder makes the view, and
 * onBindViewHolder passes the item to bindWorksData, which sets the price and margin flags before
 * binding the data and the cart mark.
 */
package com.talderex.book.reader.viewbinder.rebate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.store.item.RebateWorksItemView
import com.drakeet.multitype.ItemViewBinder

class RebateWorksItemViewBinder : ItemViewBinder<WorksV1, RebateWorksItemViewBinder.RebateWorksItemViewHolder>() {

    inner class RebateWorksItemViewHolder(itemView: RebateWorksItemView) : RecyclerView.ViewHolder(itemView), Dividerable {

        /**
         * Returns false to any divider logic that checks Dividerable, so rows of this type ask for
         * no divider.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

        private val worksView = itemView

        fun bindWorksData(t: WorksV1) {
            worksView.showPrice(true)
            worksView.showBottomMargin(true)
            worksView.bindData(t)
            // The cart mark is taken from isInWishlist; the item has no separate cart field in
            // this call.
            worksView.setIsInCart(t.isInWishlist)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RebateWorksItemViewHolder {
        val itemView = RebateWorksItemView(parent.context)
        return RebateWorksItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RebateWorksItemViewHolder, item: WorksV1) {
        holder.bindWorksData(item)
    }

}
