/*
 * Shows a recommendation entity on the bookshelf list as a data-bound card and records an exposure
 * each time the card is bound. The holder creates the binding and its view model once. Each bind
 * pushes the entity into that view model, tags the view with its tracking data, and then sends the
 * exposure.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewShelfRecommendCardBinding
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfBookRecommendItem(val data: ShelfRecommendEntity) : AbstractShelfBookItem<ShelfBookRecommendItem.ItemHolder>("recommend") {

    class ItemHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        val bind: ViewShelfRecommendCardBinding = ViewShelfRecommendCardBinding.bind(view)



        init {
            // The setting sheet's save already posts the event that refreshes the shelf, so the card
            // has nothing more to do on a change.
            bind.setViewModel(ShelfRecommendCardViewModel { })
        }
    }

    init {
        // Keeps this card out of the adapter's selection.
        isSelectable = false
    }

    /**
     * No shelf entry lies behind this card, so getItem yields null for it.
     */
    override fun getItem(): ShelfItem? = null

    override fun getLayoutRes(): Int {
        return R.layout.view_shelf_recommend_card
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ItemHolder {
        return ItemHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ItemHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The view model belongs to the holder and is reused, so each bind replaces the previous
        // entity's data.
        holder?.bind?.viewModel?.setData(data)
        // The tag is set before the exposure call, so the view passed to it carries this entity's
        // tracking data.
        holder?.itemView?.setTag(R.id.tracking, data.trackingData)
        // This runs on every bind, so rebinding the same card sends another exposure.
        Trackable.sendExposureAnalysis(holder?.itemView)
    }

    override fun getPriority(): Int {
        return 1
    }
}
