/*
 * Shows a Bundle in a MultiType list by wrapping a BundleWorksProfileHeaderView, built with the
 * parent's context, in a view holder. On each bind only the bundle's data field is passed on to
 * the header view.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.Bundle
import com.talderex.book.reader.view.BundleWorksProfileHeaderView
import com.drakeet.multitype.ItemViewBinder

class BundleProfileHeaderViewBinder : ItemViewBinder<Bundle, BundleProfileHeaderViewBinder.BundleProfileHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BundleProfileHeaderViewHolder {
        return BundleProfileHeaderViewHolder(BundleWorksProfileHeaderView(parent.context))
    }

    override fun onBindViewHolder(holder: BundleProfileHeaderViewHolder, t: Bundle) {
        holder.bindData(t)

    }

    /**
     * Keeping headerView as a typed property lets bindData reach the view without casting
     * itemView.
     */
    inner class BundleProfileHeaderViewHolder(val headerView: BundleWorksProfileHeaderView) : RecyclerView.ViewHolder(headerView) {
        fun bindData(b: Bundle) {
            headerView.bindData(b.data)
        }
    }

}
