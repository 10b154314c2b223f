/*
 * Binds priced audio track entities to purchase list item views. Both bind overloads go through
 * the holder's bindData: the full bind passes null payloads, and the partial-update bind passes
 * RecyclerView's payload list. Each bind also hands the view this binder's adapter and its current
 * checked callback.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.PriceAudioTrackEntity
import com.talderex.book.reader.view.PurchaseListPackagesItemView2
import com.drakeet.multitype.ItemViewBinder

class PurchaseListAudioViewBinder : ItemViewBinder<PriceAudioTrackEntity, PurchaseListAudioViewBinder.PurchaseListPackagesViewHolder>() {

    /**
     * The callback is read at bind time, so a callback set after items are bound reaches only the
     * views bound afterwards.
     */
    var onCheckedCallback: (Boolean) -> Unit = { }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseListPackagesViewHolder {
        val view = PurchaseListPackagesItemView2(parent.context)
        return PurchaseListPackagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: PurchaseListPackagesViewHolder, item: PriceAudioTrackEntity) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(holder: PurchaseListPackagesViewHolder, item: PriceAudioTrackEntity, payloads: List<Any>) {
        holder.bindData(item, payloads)
    }

    inner class PurchaseListPackagesViewHolder(val view: PurchaseListPackagesItemView2) : RecyclerView.ViewHolder(view) {
        fun bindData(
            item: PriceAudioTrackEntity,
            payloads: List<Any>? = null
        ) {
            view.bindData(item, adapter, payloads)
            view.onCheckedCallback = onCheckedCallback
        }
    }
}
