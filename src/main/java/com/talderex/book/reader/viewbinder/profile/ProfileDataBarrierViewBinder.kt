/*
 * Shows each BarrierEntity in a MultiType list as a bare View made from the parent's context. The
 * item's data is never read, because binding does nothing.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder

open class ProfileDataBarrierViewBinder : ItemViewBinder<BarrierEntity, ProfileDataBarrierViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The plain View has no content and no layout params of its own, so the row carries
        // nothing visible from the item.
        return ViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BarrierEntity) {
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
