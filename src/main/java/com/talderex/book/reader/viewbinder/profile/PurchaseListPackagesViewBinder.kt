/*
 * Binds price package entities to purchase list item views in the same way as the audio binder.
 * Full binds reach the holder with null payloads and partial binds with RecyclerView's payload
 * list. Each bind passes the view this binder's adapter and the checked callback as it stands at
 * that moment.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.view.PurchaseListPackagesItemView
import com.drakeet.multitype.ItemViewBinder

class PurchaseListPackagesViewBinder : ItemViewBinder<PricePackagesEntity, PurchaseListPackagesViewBinder.PurchaseListPackagesViewHolder>() {

    var onCheckedCallback: (Boolean) -> Unit = { }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseListPackagesViewHolder {
        val view = PurchaseListPackagesItemView(parent.context)
        return PurchaseListPackagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: PurchaseListPackagesViewHolder, item: PricePackagesEntity) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(holder: PurchaseListPackagesViewHolder, item: PricePackagesEntity, payloads: List<Any>) {
        holder.bindData(item, payloads)
    }

    inner class PurchaseListPackagesViewHolder(val view: PurchaseListPackagesItemView) : RecyclerView.ViewHolder(view) {
        fun bindData(
            item: PricePackagesEntity,
            payloads: List<Any>? = null
        ) {
            view.bindData(item, adapter, payloads)
            // The callback is assigned after view.bindData on every bind, so replacing
            // onCheckedCallback later does not update views already on screen until they are bound
            // again.
            view.onCheckedCallback = onCheckedCallback
        }
    }
}
